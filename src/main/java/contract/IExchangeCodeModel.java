/*
 * Contract for looking up a typed CD key; the details arrive asynchronously through the returned
 * Flowable.
 */
package contract;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Looks a CD key up.
 */
public interface IExchangeCodeModel extends BaseApi {

    Flowable<ExchangeInfoBean> queryExchangeCode(String code);
}
