/*
 * Loads an OrgInfoBean by id and saves a registration from six strings, emitting an
 * OrgRegisterBean; both return Flowables.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInfoRegisterApi extends BaseApi {

    Flowable<OrgInfoBean> loadOrgInfo(String id);

    Flowable<OrgRegisterBean> saveOrgRegister(String first, String second, String third, String fourth, String fifth, String sixth);

}
