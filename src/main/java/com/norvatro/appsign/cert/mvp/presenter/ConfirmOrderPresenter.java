/*
 * Connects the confirm-order screen to its data sources. Each public method starts a request,
 * registers the subscriber with addSubscribe, and passes the outcome to the view. Every onNext and
 * onError first hides the loading indicator. It then either hands the result to the view or shows
 * the message built by ZTBExceptionHelper; onComplete does nothing. Payment modes come straight
 * from the public dictionary service, not from the model, while orders and payment results go
 * through the model.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import java.util.List;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.ConfirmOrderModelContract;
import contract.ConfirmOrderViewContract;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderModelContract, ConfirmOrderViewContract> {

    public ConfirmOrderPresenter(ConfirmOrderModelContract model, ConfirmOrderViewContract view) {
        super(model, view);
    }

    /**
     * 查询支付结果
     */
    public void loadPayResult(String orderId) {
        // A single PayResultBean is forwarded as it is; the view decides between success and
        // failure from its payStatus.
        addSubscribe(mModel.getPayResult(orderId).subscribeWith(new DisposableSubscriber<PayResultBean>() {
            @Override
            public void onNext(PayResultBean bean) {
                mRootView.hideLoading();
                mRootView.onPayResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Hiding the indicator on error too keeps the screen from staying blocked after a
                // failed query.
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void createOrder(String priceConfigId,
                            String platformCode,
                            String sealType,
                            String agentOrgId,
                            String payType,
                            String buyQuantity,
                            String payAmt,
                            String invoiceIsPay,
                            InvoiceTitleListBean invoiceTitle) {
        // The arguments pass through in the same order. The activity supplies the certificate
        // price for both buyQuantity and payAmt.
        addSubscribe(mModel.createPayOrder(priceConfigId, platformCode, sealType, agentOrgId, payType, buyQuantity, payAmt, invoiceIsPay, invoiceTitle).subscribeWith(new DisposableSubscriber<PayOrderBean>() {
            @Override
            public void onNext(PayOrderBean payOrderBean) {
                mRootView.hideLoading();
                mRootView.onOrderCreated(payOrderBean);
            }

            @Override
            public void onError(Throwable e) {
                // A failed order creation leaves the screen as it was, so the user can tap pay
                // again.
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 加载支付方式
     */
    public void loadPayModes() {
        // The dictionary key "pay_mode_type" selects the payment-mode list. The list is handed
        // over as received, and the view preselects its first entry.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .getDictionaryList("pay_mode_type").subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> dictionaryList) {
                        mRootView.hideLoading();
                        mRootView.showPayModes(dictionaryList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading indicator is cleared and the error message is shown.
                        // The pay mode list stays empty, and payMode in the activity keeps its
                        // previous value.
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

}
