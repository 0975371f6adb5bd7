/*
 * Presenter for the add-invoice-title page that drives four invoice-title requests on the model
 * and reports each result to the view. Save and delete only signal completion through
 * onInvoiceTitleSaved or onInvoiceTitleDeleted, load passes the default title, and search passes a
 * list. Every subscription goes through addSubscribe. Save, delete and load hide the loading
 * indicator on both outcomes, while search touches neither the loading indicator nor messages.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.InvoiceTitleApi;
import app.ui.contract.InvoiceTitleView;

/**
 *  Module :   添加发票抬头页面
 */

public class AddInvoiceTitlePresenter extends BasePresenter<InvoiceTitleApi,InvoiceTitleView> {

    public AddInvoiceTitlePresenter(InvoiceTitleApi mModel, InvoiceTitleView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * All nine form fields are forwarded by position to submitInvoiceTitle, so the argument order
     * here must match the model's parameter order; isDefault and entryType travel as strings.
     */
    public void saveInvoiceTitle(String titleType,String title,String taxNumber,String openNumber,String openAddress,
                                 String openTelephone,String bankName,String isDefault,String entryType) {
        addSubscribe(mModel.submitInvoiceTitle(titleType,title,taxNumber,openNumber,openAddress,openTelephone,bankName,
                isDefault,entryType)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        mRootView.hideLoading();
                        mRootView.onInvoiceTitleSaved();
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
     * Deletes the title identified by codeName. The response body is discarded and only the
     * deletion callback fires.
     */
    public void deleteInvoiceTitle(String codeName) {
        addSubscribe(mModel.deleteInvoiceTitle(codeName)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        mRootView.hideLoading();
                        mRootView.onInvoiceTitleDeleted();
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
     * Loads through fetchDefaultInvoiceTitle, so the view gets a single InvoiceTitleListBean
     * rather than a list.
     */
    public void loadInvoiceTitles() {
        addSubscribe(mModel.fetchDefaultInvoiceTitle()
                .subscribeWith(new DisposableSubscriber<InvoiceTitleListBean>() {
                    @Override
                    public void onNext(InvoiceTitleListBean data) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceTitle(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // On failure the view receives null instead of an error message, so
                        // showInvoiceTitle has to accept null as meaning there is no title to
                        // show.
                        mRootView.showInvoiceTitle(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Search results go straight to showInvoiceTitles, with no hideLoading call on either outcome.
     */
    public void searchInvoiceTitles(String searchText) {
        addSubscribe(mModel.fetchInvoiceTitles(searchText)
                .subscribeWith(new DisposableSubscriber<List<InvoiceTitleListBean>>() {
                    @Override
                    public void onNext(List<InvoiceTitleListBean> data) {
                        mRootView.showInvoiceTitles(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
