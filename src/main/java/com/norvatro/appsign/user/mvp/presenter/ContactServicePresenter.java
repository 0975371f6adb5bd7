/*
 * Presenter for the contact-customer-service screen. It fills the ConfigView from two
 * public-service requests, a config object and a named dictionary list, without using its
 * CouponApi model. Both subscriptions go through addSubscribe, but only the dictionary request
 * touches the loading indicator or shows errors to the user.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.CouponApi;
import app.ui.contract.ConfigView;

import app.logging.LogManager;

/**
 *  Module :   联系客户服务界面
 */

public class ContactServicePresenter extends BasePresenter<CouponApi,ConfigView> {

    public ContactServicePresenter(CouponApi mModel, ConfigView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Fetches the shared config and passes it to showConfig without hiding loading.
     */
    public void loadServiceContact() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getConfig()
                .subscribeWith(new DisposableSubscriber<ConfigBean>() {

                    @Override
                    public void onNext(ConfigBean value) {
                       mRootView.showConfig(value);
                    }

                    // Failures are only written to LogManager as the converted message; the view
                    // is not told, so the screen keeps whatever it showed before.
                    @Override
                    public void onError(Throwable t) {
                        LogManager.logError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Looks up the dictionary list named by the argument and shows it through
     * showConfigDictionary, hiding loading on both outcomes.
     */
    public void loadDictionaryItems(String dictionary) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(dictionary)
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> items) {
                        mRootView.hideLoading();
                        mRootView.showConfigDictionary(items);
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
