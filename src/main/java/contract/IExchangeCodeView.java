package contract;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;

import base.BaseLoadingView;

/**
 * The screen where a CD key is typed in.
 */
public interface IExchangeCodeView extends BaseLoadingView {

    void onQuerySuccess(ExchangeInfoBean exchangeInfo);
}
