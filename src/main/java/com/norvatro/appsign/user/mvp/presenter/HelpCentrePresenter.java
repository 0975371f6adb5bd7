/*
 * Loads one dictionary list by type and shows it in a DictionaryListView. The list comes from the
 * shared public service reached through ZTBServiceProvider, not from the RefundApi model, which
 * this presenter never calls. A failure hides loading and shows the text from ZTBExceptionHelper.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.RefundApi;
import app.ui.contract.DictionaryListView;

public class HelpCentrePresenter extends BasePresenter<RefundApi, DictionaryListView> {

    public HelpCentrePresenter(RefundApi model, DictionaryListView rootView) {
        super(model, rootView);
    }

    public void loadDictionaries(String type) {
        // The type string goes unchanged to getDictionaryList, and the list, empty or not, is
        // handed to showDictionaryList in a single call per emitted value.
        Flowable<List<DictionaryBean>> dictionaries = ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(type);
        Disposable disposable = dictionaries
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> value) {
                        mRootView.hideLoading();
                        mRootView.showDictionaryList(value);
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

}
