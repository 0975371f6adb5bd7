/*
 * View callbacks for an OrgRegisterBean and for the raw ZTBHttpResult of a submit call.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import base.BaseLoadingView;

public interface OrgRegisterSubmitView extends BaseLoadingView {

    void showOrgRegister(OrgRegisterBean orgRegisterBean);

    void showRegisterSubmitResult(ZTBHttpResult ztbHttpResult);

}
