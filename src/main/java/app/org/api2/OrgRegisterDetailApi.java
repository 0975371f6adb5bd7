/*
 * Declares one call that sends nine positional strings and emits an OrgRegisterBean; the compiler
 * cannot check their order.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgRegisterDetailApi extends BaseApi {

    Flowable<OrgRegisterBean> registerOrgDetail(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth);

}
