package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

/**
 * Lookup by id plus a registration submit, both returned as Flowable.
 */
public interface OrgInfoApi extends BaseApi {

    Flowable<OrgInfoBean> loadOrgInfo(String id);

    /**
     * Eight positional Strings, unlike the nine-argument registration calls beside it; the two
     * orders must not be mixed.
     */
    Flowable<OrgRegisterBean> submitOrgRegister(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth);

}
