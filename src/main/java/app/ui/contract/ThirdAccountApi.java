/*
 * Declares third-party account calls: bind with an openId and a type, unbind by type alone, and
 * fetch the list of ThirdAccountBean entries.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ThirdAccountApi extends BaseApi {
    Flowable<ZTBHttpResult> bindThirdAccount(String openId, String type);
    Flowable<ZTBHttpResult> unbindThirdAccount(String type);
    Flowable<List<ThirdAccountBean>> fetchThirdAccounts();
}
