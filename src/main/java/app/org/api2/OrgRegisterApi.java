/*
 * Declares one call that registers an org from its type, name, register number, contact and user
 * id, and emits OrgRegisterBean.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface OrgRegisterApi extends BaseApi {

    Flowable<OrgRegisterBean> registerOrg(String orgType, String orgName, String registerNo, String contact, String userId, String authorization);
}
