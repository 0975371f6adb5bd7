package com.norvatro.appsign.cert.mvp.presenter;

import cn.a_2;

import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import java.util.List;

import contract.ConfirmOrderModelContract;
import contract.ConfirmOrderViewContract;

/**
 * Every request callback calls hideLoading before anything else, so a loading indicator the
 * activity showed is cleared on both success and error.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderModelContract, ConfirmOrderViewContract> {

    public ConfirmOrderPresenter(ConfirmOrderModelContract model, ConfirmOrderViewContract view) {
        super(model, view);
    }

    /**
     * 查询支付结果
     */
    public void loadPayResult(String orderId) {
        // The result goes to onPayResult, which treats every status except "00" as paid.
        addSubscription(mModel.getPayResult(orderId).w(new a_2<PayResultBean>() {
            @Override
            public void b(PayResultBean bean) {
                mView.hideLoading();
                mView.onPayResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void a() {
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
        // All arguments pass through to the model unchanged. Which values fill buyQuantity and
        // payAmt is up to the caller.
        addSubscription(mModel.createPayOrder(priceConfigId, platformCode, sealType, agentOrgId, payType, buyQuantity, payAmt, invoiceIsPay, invoiceTitle).w(new a_2<PayOrderBean>() {
            @Override
            public void b(PayOrderBean payOrderBean) {
                mView.hideLoading();
                mView.onOrderCreated(payOrderBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void a() {
            }
        }));
    }

    /**
     * 加载支付方式
     */
    public void loadPayModes() {
        // Pay modes come from the "pay_mode_type" dictionary.
        addSubscription(ZTBServiceProvider.getInstance().getCommonService()
                .getDictionary("pay_mode_type").w(new a_2<List<DictionaryBean>>() {
                    @Override
                    public void b(List<DictionaryBean> dictionaryList) {
                        mView.hideLoading();
                        mView.showPayModes(dictionaryList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the loading indicator is cleared and no message is shown.
                        // The pay mode list stays empty, and payMode in the activity keeps its
                        // previous value.
                        mView.hideLoading();
                    }

                    @Override
                    public void a() {
                    }
                })
        );
    }

}
