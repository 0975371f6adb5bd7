/*
 * Declares Flowable-returning calls that fetch a list of ThirdAccountBean items, bind an account
 * from a type and code, unbind by type alone, and log out.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface AccountBindingApi extends BaseApi {
    Flowable<List<ThirdAccountBean>> fetchAccountList();
    Flowable<ZTBHttpResult> bindAccount(String type, String code);
    Flowable<ZTBHttpResult> unbindAccount(String type);
    Flowable<ZTBHttpResult> logoutAccount();
}
