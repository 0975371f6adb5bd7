/*
 * Supplies one organisation's detail data: its OrgInfoBean, application status by id or by apply
 * id, authorisation time detail, a file request, and a group list keyed by two strings.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgDetailApi extends BaseApi {

    Flowable<OrgInfoBean> loadOrgInfo(String orgId);

    Flowable<ApplyStatusBean> loadApplyStatus(String id);

    Flowable<OrgAuthTimeDetail> loadAuthTimeDetail(String id);

    /**
     * loadOrgFile emits the generic ZTBHttpResult, unlike the other calls here, which emit typed
     * beans or lists.
     */
    Flowable<ZTBHttpResult> loadOrgFile(String id);

    Flowable<List<OrgGroupListBean>> loadOrgGroupList(String first, String second);

    Flowable<ApplyStatusBean> loadApplyStatusById(String applyId);

}
