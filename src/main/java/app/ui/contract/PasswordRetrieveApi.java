/*
 * Declares one call that takes a mobile and a verifyCode and yields an AccountRetrieveBean stream.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface PasswordRetrieveApi extends BaseApi {
    Flowable<AccountRetrieveBean> fetchPasswordRetrieve(String mobile, String verifyCode);
}
