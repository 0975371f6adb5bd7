/*
 * Verifies a registration from three strings, returning a ZTBHttpResult, and loads an
 * OrgRegisterBean from two strings, each as a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgRegisterLookupApi extends BaseApi {

    Flowable<ZTBHttpResult> verifyOrgRegister(String first, String second, String third);

    Flowable<OrgRegisterBean> loadOrgRegister(String first, String second);

}
