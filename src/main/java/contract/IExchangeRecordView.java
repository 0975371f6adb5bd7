package contract;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The list of redeemed CD keys.
 */
public interface IExchangeRecordView extends BaseLoadingView {

    void onRecordsLoaded(List<ExchangeInfoBean> data);

    void showError(String errorTips);
}
