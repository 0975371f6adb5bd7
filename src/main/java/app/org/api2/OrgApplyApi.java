/*
 * Gathers organisation application calls: status lookups keyed by two strings or by apply id, a
 * five-string submit returning OrgRegisterBean, and a three-string cancel returning ZTBHttpResult.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgApplyApi extends BaseApi {

    /**
     * loadApplyStatusByOrg and loadApplyStatusOf both take two strings and emit ApplyStatusBean,
     * so the compiler cannot catch a swapped call or swapped arguments.
     */
    Flowable<ApplyStatusBean> loadApplyStatusByOrg(String first, String id);

    Flowable<OrgRegisterBean> submitOrgApply(String first, String second, String third, String fourth, String fifth);

    Flowable<ZTBHttpResult> cancelOrgApply(String first, String second, String third);

    Flowable<ApplyStatusBean> loadApplyStatusOf(String orgId, String id);

    Flowable<ApplyStatusBean> queryApplyStatus(String applyId);

}
