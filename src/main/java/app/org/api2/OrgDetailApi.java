package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgDetailApi extends BaseApi {

    ApiObservable<OrgInfoBean> loadOrgInfo(String orgId);

    /**
     * Same shape as loadApplyStatusById: one String returning an ApplyStatusBean, so the compiler
     * cannot catch a mix-up.
     */
    ApiObservable<ApplyStatusBean> loadApplyStatus(String id);

    ApiObservable<OrgAuthTimeDetail> loadAuthTimeDetail(String id);

    /**
     * Returns a raw ZTBHttpResult, not a file bean.
     */
    ApiObservable<ZTBHttpResult> loadOrgFile(String id);

    /**
     * Two positional Strings returning a group list.
     */
    ApiObservable<List<OrgGroupListBean>> loadOrgGroupList(String first, String second);

    ApiObservable<ApplyStatusBean> loadApplyStatusById(String applyId);

}
