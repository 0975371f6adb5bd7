/*
 * Drives the order centre screen by loading a page of orders and the detail of one invoice from
 * the InvoiceDetailApi model, then passing the results to OrderView. Both requests follow the same
 * pattern: hide loading, then show either the data or an error. The two methods share no state
 * beyond the model and view held by BasePresenter, so they can be called in any order.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.InvoiceDetailApi;
import app.ui.contract.OrderView;

/**
 * 订单中心 Presenter
 * MVP: P 层
 */
public class OrderCentrePresenter extends BasePresenter<InvoiceDetailApi, OrderView> {

    public OrderCentrePresenter(InvoiceDetailApi model, OrderView view) {
        super(model, view);
    }

    /**
     * The invoice request number is passed through unchanged. A failure appears in a confirm
     * dialog rather than as a brief message, so the user has to dismiss it.
     */
    public void loadInvoiceDetail(String invoiceReQueNo) {
        addSubscribe(mModel.fetchInvoiceDetail(invoiceReQueNo)
                .subscribeWith(new DisposableSubscriber<InvoiceDetailBean>() {

                    @Override
                    public void onNext(InvoiceDetailBean bean) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * requestPage and pageSize go to the model as given, with no range check here. The whole page
     * arrives as one list in onNext.
     */
    public void loadOrders(int requestPage, int pageSize) {
        addSubscribe(mModel.fetchOrderList(requestPage, pageSize)
                .subscribeWith(new DisposableSubscriber<List<OrderCentreBean>>() {

                    @Override
                    public void onNext(List<OrderCentreBean> orderCentreBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrders(orderCentreBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // showError and showMessage each receive the text that ZTBExceptionHelper
                        // produces for the same exception.
                        mRootView.showError(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
