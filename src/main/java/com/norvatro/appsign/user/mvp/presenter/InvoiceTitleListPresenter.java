/*
 * Loads invoice titles from the InvoiceTitleQueryApi model for an InvoiceTitleListView in two
 * independent requests: a list looked up by key, and a single default title. They report failure
 * differently. The list request shows an error message, while the default-title request passes
 * null to the view.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.InvoiceTitleQueryApi;
import app.ui.contract.InvoiceTitleListView;

public class InvoiceTitleListPresenter extends BasePresenter<InvoiceTitleQueryApi, InvoiceTitleListView> {

    public InvoiceTitleListPresenter(InvoiceTitleQueryApi model, InvoiceTitleListView rootView) {
        super(model, rootView);
    }

    public void loadInvoiceTitles(String titleImg) {
        // The argument, named titleImg, is the key given to fetchInvoiceTitleListByKey, and the
        // resulting list is shown whole through showInvoiceTitleList.
        Disposable disposable = mModel.fetchInvoiceTitleListByKey(titleImg)
                .subscribeWith(new DisposableSubscriber<List<InvoiceTitleListBean>>() {
                    @Override
                    public void onNext(List<InvoiceTitleListBean> value) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceTitleList(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    public void loadDefaultInvoiceTitle() {
        // Takes no input; the model's fetchDefaultInvoiceTitleView yields one bean, which is shown
        // with showInvoiceTitleItem.
        Disposable disposable = mModel.fetchDefaultInvoiceTitleView()
                .subscribeWith(new DisposableSubscriber<InvoiceTitleListBean>() {
                    @Override
                    public void onNext(InvoiceTitleListBean value) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceTitleItem(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error text reaches the user here, so showInvoiceTitleItem has to
                        // accept null as the case where there is no default.
                        mRootView.hideLoading();
                        // 设置为空置
                        mRootView.showInvoiceTitleItem(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

}
