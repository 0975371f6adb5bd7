/*
 * Runs the certificate purchase flow: amount calculation, CA list, order creation, payment,
 * payment status and result queries, pay modes, package and price lookups, and saving an invoice
 * title. Each public method starts one request, registers its DisposableSubscriber with
 * addSubscribe and maps the result to one view method. No state is kept between calls, so
 * ordering, such as creating an order before paying it, is up to the view. Failures go to
 * different view methods per request, including showMessage, showOrderError,
 * showErrorConfirmDialog, showToast and showPlatformStatus(null).
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.cert.bean.CalculateAmountBean;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PlatformStatusBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.bean.PriceTypeBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.cert.api2.CertOrderApi;
import app.cert.api2.CertOrderView;

/**
 * @Description 证书支付页
 */
public class CertPayPresenter extends BasePresenter<CertOrderApi, CertOrderView> {


    public CertPayPresenter(CertOrderApi model, CertOrderView rootView) {
        super(model, rootView);

    }


    /**
     * 计算证书支付金额
     *
     * @param orgId     机构代码
     * @param certCode  证书编码
     * @param account   CA账户
     * @param priceCode 套餐代码
     */
    public void calculateAmount(String orgId, String certCode, String account, String priceCode) {
        // The four arguments go straight to the model. The resulting CalculateAmountBean reaches
        // showAmount as delivered, with no rounding or validation here.
        addSubscribe(mModel.calculateAmount(orgId, certCode, account, priceCode).subscribeWith(new DisposableSubscriber<CalculateAmountBean>() {
            @Override
            public void onNext(CalculateAmountBean data) {
                mRootView.hideLoading();
                mRootView.showAmount(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));


    }

    /**
     * 获取证书CA列表
     */
    public void loadCaList(String orgId, String certCode, String priceCode) {
        // orgId, certCode and priceCode are forwarded in that order. The list goes to showCertCas,
        // and this success path does not call hideLoading.
        addSubscribe(mModel.fetchCertCas(orgId, certCode, priceCode).subscribeWith(new DisposableSubscriber<List<CertCaBean>>() {

            @Override
            public void onNext(List<CertCaBean> data) {
                mRootView.showCertCas(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.showInvoiceResult(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));

    }


    /**
     * 返回支付结果
     */
    public void loadPayResult(String accountId) {
        // Queries by accountId through queryPaymentResult and shows the bean via
        // showPaymentResult, which is a different view method from the showPayResult used by
        // submitPayment.
        addSubscribe(mModel.queryPaymentResult(accountId).subscribeWith(new DisposableSubscriber<PayResultBean>() {
            @Override
            public void onNext(PayResultBean data) {
                mRootView.hideLoading();
                mRootView.showPaymentResult(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 提交支付
     *
     * @param orderCode 订单号
     * @param payCode   支付类型
     * @param payMoney  支付金额
     * @param payPwd    支付口令
     */
    public void submitPayment(String orderCode, String payCode, String payMoney, String payPwd) {
        // payOrder receives orderCode, payCode, payMoney and payPwd in the same order that
        // checkPayStatus sends them to mModel.submitPayment.
        addSubscribe(mModel.payOrder(orderCode, payCode, payMoney, payPwd)
                .subscribeWith(new DisposableSubscriber<PayResultBean>() {
                    @Override
                    public void onNext(PayResultBean data) {
                        mRootView.hideLoading();
                        mRootView.showPayResult(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure, the loading indicator is replaced by showProgress; the
                        // hideProgress calls that clear it are in checkPayStatus.
                        mRootView.hideLoading();
                        mRootView.showProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 创建证书支付订单
     *
     * @param organ            机构代码
     * @param accountId        CA账户
     * @param caCode           CA编号
     * @param priceCode        套餐代码
     * @param priceTypeCode    套餐类型
     * @param invoicePrice     开票价格
     * @param invoiceType      发票类型
     * @param invoiceTitleCode 发票抬头代码
     * @param invoiceRemark    发票抬头备注
     * @param invoiceTitleList 发票信息列表
     */
    public void createPayOrder(String organ, String accountId, String caCode, String priceCode, String priceTypeCode,
                               String invoicePrice, String invoiceType, String invoiceTitleCode, String invoiceRemark,
                               InvoiceTitleListBean invoiceTitleList) {
        // All ten arguments are forwarded by position, and nine are Strings. Swapping two of them,
        // for example invoiceType and invoiceTitleCode, still compiles and sends the wrong values.
        addSubscribe(mModel.createPayOrder(organ, accountId, caCode, priceCode, priceTypeCode, invoicePrice, invoiceType, invoiceTitleCode, invoiceRemark, invoiceTitleList)
                .subscribeWith(new DisposableSubscriber<PayOrderBean>() {
                    @Override
                    public void onNext(PayOrderBean data) {
                        mRootView.hideLoading();
                        mRootView.showPayOrder(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 查询支付订单状态
     *
     * @param orderCode 订单号
     * @param payCode   支付类型
     * @param payMoney  支付金额
     * @param payPwd    支付口令
     */
    public void checkPayStatus(String orderCode, String payCode, String payMoney, String payPwd) {
        // Sends the same four fields as submitPayment, but through mModel.submitPayment, and
        // branches on the status of the returned CommonBean.
        addSubscribe(mModel.submitPayment(orderCode, payCode, payMoney, payPwd)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean data) {
                        // Status "01" shows the server message with showMessage2 and hides
                        // loading. Any other status, including null, only calls hideProgress; for
                        // example, "00" leaves the loading indicator as it was. Writing
                        // "01".equals avoids a NullPointerException when the status is null.
                        if ("01".equals(data.getStatus())) {
                            mRootView.showMessage2(data.getMsg());
                            mRootView.hideLoading();
                        } else {
                            mRootView.hideProgress();

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure clears both the loading and progress indicators without
                        // showing any message.
                        mRootView.hideLoading();
                        mRootView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 获取支付方式
     */
    public void loadPayModes() {
        // The only request in these presenters that shows the loading indicator itself before
        // subscribing; onNext and onError both clear it.
        mRootView.showLoading();
        // The key "pay_mode_type" selects which dictionary the public service returns; the list
        // goes to showDictionaries.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("pay_mode_type").subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
            @Override
            public void onNext(List<DictionaryBean> data) {
                mRootView.hideLoading();
                mRootView.showDictionaries(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 是否存在该套餐
     */
    public void loadPlatformStatus(String orgId, String pricecode) {
        addSubscribe(mModel.fetchPlatformStatus(orgId, pricecode).subscribeWith(new DisposableSubscriber<PlatformStatusBean>() {
            @Override
            public void onNext(PlatformStatusBean data) {
                mRootView.hideLoading();
                mRootView.showPlatformStatus(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // A failure is reported as showPlatformStatus(null), so the view receives null
                // instead of an error message and must accept a null argument there.
                mRootView.showPlatformStatus(null);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 获取证书套餐列表
     *
     * @param orgId    机构代码
     * @param pricecode 证书编号
     */
    public void loadPriceList(String orgId, String pricecode, String type) {
        // type is passed through as the third argument with no default here, so a null from the
        // caller reaches fetchPriceList.
        addSubscribe(mModel.fetchPriceList(orgId, pricecode,type).subscribeWith(new DisposableSubscriber<List<PriceListBean>>() {
            @Override
            public void onNext(List<PriceListBean> data) {
                mRootView.hideLoading();
                mRootView.showPriceList(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // Price list failures use showOrderError rather than showMessage.
                mRootView.showOrderError(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * 获取证书套餐类型列表
     *
     * @param orgId    机构代码
     * @param priceCode 套餐类型代码
     */
    public void loadPriceTypes(String orgId, String priceCode) {
        // The view receives the whole ZTBHttpResult wrapper; the inner List is not extracted in
        // this presenter.
        addSubscribe(mModel.fetchPriceTypes(orgId, priceCode).subscribeWith(new DisposableSubscriber<ZTBHttpResult<List<PriceTypeBean>>>() {
            @Override
            public void onNext(ZTBHttpResult<List<PriceTypeBean>> data) {
                mRootView.hideLoading();
                mRootView.showPriceTypes(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // Failures here open showErrorConfirmDialog instead of a plain message.
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Sends invoice title, account and organ to submitInvoiceInfo. A success calls showPaySuccess
     * with no payload, and a failure shows the converted error as a toast.
     */
    public void saveInvoiceTitle(String invoiceTitle, String account, String organ) {
        addSubscribe(mModel.submitInvoiceInfo(invoiceTitle, account, organ).subscribeWith(new DisposableSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean data) {
                mRootView.hideLoading();
                mRootView.showPaySuccess();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showToast(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
