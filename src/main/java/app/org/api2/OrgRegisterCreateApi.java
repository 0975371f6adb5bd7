/*
 * Loads a registration from four strings and submits one from five, both emitting OrgRegisterBean
 * through Flowables.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgRegisterCreateApi extends BaseApi {

    Flowable<OrgRegisterBean> loadRegister(String first, String second, String third, String fourth);

    Flowable<OrgRegisterBean> submitRegister(String first, String second, String third, String fourth, String fifth);

}
