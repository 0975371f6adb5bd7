/*
 * Manages invoice titles for InvoiceTitleSaveView: listing saved titles by type, loading the
 * default title, and saving or updating one title against an invoice request number. All calls go
 * through the InvoiceTitleSubmitApi model. Save and update share one success path, showSaveResult,
 * so that callback alone does not tell the view which one ran. Errors are shown as messages,
 * except when the default title is loaded.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.InvoiceTitleSubmitApi;
import app.ui.contract.InvoiceTitleSaveView;

/**
 * 开票抬头 Presenter
 * MVP：P 层
 */
public class SelectInvoicePresenter extends BasePresenter<InvoiceTitleSubmitApi, InvoiceTitleSaveView> {

    public SelectInvoicePresenter(InvoiceTitleSubmitApi model, InvoiceTitleSaveView view) {
        super(model, view);
    }

    /**
     * Results and errors go to the view without any change to the loading indicator. The list is
     * handed over as it was received.
     */
    public void loadInvoiceTitleList(String titleType) {
        addSubscribe(mModel.fetchInvoiceTitleList(titleType).subscribeWith(new DisposableSubscriber<List<InvoiceTitleListBean>>() {

            @Override
            public void onNext(List<InvoiceTitleListBean> invoiceTitleListBeans) {
                mRootView.showSavedInvoiceTitles(invoiceTitleListBeans);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadInvoiceTitles() {
        // A failure here is not reported as an error. Instead the view receives null and has to
        // treat it as having no default title.
        addSubscribe(mModel.fetchInvoiceTitleDefault().subscribeWith(new DisposableSubscriber<InvoiceTitleListBean>() {

            @Override
            public void onNext(InvoiceTitleListBean bean) {
                mRootView.hideLoading();
                mRootView.showSavedInvoiceTitle(bean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // Passing null gives the view a single code path for both a missing and a failed
                // lookup.
                mRootView.showSavedInvoiceTitle(null);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * titleType, the invoice request number and the edited bean are sent together. The CommonBean
     * reply goes to showSaveResult.
     */
    public void saveInvoiceTitle(String titleType, String invoiceReQueNo, InvoiceTitleListBean bean) {
        addSubscribe(mModel.saveInvoiceTitle(titleType, invoiceReQueNo, bean).subscribeWith(new DisposableSubscriber<CommonBean>() {

            @Override
            public void onNext(CommonBean bean) {
                mRootView.hideLoading();
                mRootView.showSaveResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Takes the same arguments and uses the same callbacks as saveInvoiceTitle, but routes the
     * request to the model's updateInvoiceTitle.
     */
    public void updateInvoiceTitle(String titleType, String invoiceReQueNo, InvoiceTitleListBean bean) {
        addSubscribe(mModel.updateInvoiceTitle(titleType, invoiceReQueNo, bean).subscribeWith(new DisposableSubscriber<CommonBean>() {

            @Override
            public void onNext(CommonBean bean) {
                mRootView.hideLoading();
                mRootView.showSaveResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
