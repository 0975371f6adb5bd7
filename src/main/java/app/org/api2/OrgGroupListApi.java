/*
 * Loads an organisation's OrgInfoBean by apply id and a list of OrgGroupListBean keyed by two
 * strings, each as a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgGroupListApi extends BaseApi {

    Flowable<OrgInfoBean> loadOrgInfo(String applyId);

    Flowable<List<OrgGroupListBean>> loadOrgGroupList(String first, String second);

}
