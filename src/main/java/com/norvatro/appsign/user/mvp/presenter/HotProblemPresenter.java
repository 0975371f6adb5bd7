/*
 * Backs a list view with one request. The BaseApi model is not used, because the dictionary
 * entries come from ZTBServiceProvider's public service and go to an IHotProblemView.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import base.BaseApi;
import usercontract.IHotProblemView;

public class HotProblemPresenter extends BasePresenter<BaseApi, IHotProblemView> {

    public HotProblemPresenter(BaseApi model, IHotProblemView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the entries of one help dictionary through the public service, as the help centre
     * does, and hands them to the list.
     */
    public void getDictionary(String code) {
        // The Disposable returned by subscribeWith goes straight into addSubscribe. The code
        // string passes unchanged to getDictionaryList, the same call HelpCentrePresenter makes
        // with its type.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(code)
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> list) {
                        mRootView.hideLoading();
                        mRootView.showData(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // On failure only a message is shown; showData is not called.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
