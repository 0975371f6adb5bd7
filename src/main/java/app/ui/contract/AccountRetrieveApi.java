/*
 * Declares one call that takes a mobile, a code and a type, and yields an AccountRetrieveBean
 * stream.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface AccountRetrieveApi extends BaseApi {
    Flowable<AccountRetrieveBean> retrieveAccount(String mobile, String code, String type);
}
