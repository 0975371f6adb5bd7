/*
 * Presenter for the choose-authentication-method page. It does not use its OrderApi model; instead
 * it asks the public service from ZTBServiceProvider for a dictionary list by name. The entries go
 * to the view's showDictionary, or the converted error is shown, and loading is hidden in both
 * cases.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.DictionaryView;
import app.ui.contract.OrderApi;

/**
 *  Module :  选择认证方式页面
 */

public class AuthMethodChoosePresenter extends BasePresenter<OrderApi,DictionaryView> {

    public AuthMethodChoosePresenter(OrderApi mModel, DictionaryView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * dictionary names the list to fetch. The items arrive unchanged at showDictionary, and the
     * subscription is tracked through addSubscribe.
     */
    public void loadAuthMethods(String dictionary) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(dictionary)
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> items) {
                        mRootView.hideLoading();
                        mRootView.showDictionary(items);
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
}
