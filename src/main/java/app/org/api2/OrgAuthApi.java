/*
 * Covers organisation authorisation: loading an OrgApplyAuthBean, submitting or updating an
 * authorisation with seven strings each, and loading an OrgAuthTimeDetail by id.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.org.bean.OrgApplyAuthBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgAuthApi extends BaseApi {

    Flowable<OrgApplyAuthBean> loadOrgApplyAuth(String first, String second);

    /**
     * submitAuthApply and updateAuthApply have identical signatures and both emit
     * AuthExpiredResult, so only the method name decides which one runs.
     */
    Flowable<AuthExpiredResult> submitAuthApply(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

    Flowable<OrgAuthTimeDetail> loadAuthTimeDetail(String id);

    Flowable<AuthExpiredResult> updateAuthApply(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

}
