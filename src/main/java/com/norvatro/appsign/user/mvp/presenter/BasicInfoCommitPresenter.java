/*
 * Presenter for the basic-info submit page. It sends a type and data pair through the model's
 * fetchCommonData and reports the CommonBean result, or a converted error message, to the view,
 * hiding loading first either way.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.CommonApi;
import app.ui.contract.CommonView;

/**
 *  Module :  基本信息提交页面
 */

public class BasicInfoCommitPresenter extends BasePresenter<CommonApi,CommonView> {

    public BasicInfoCommitPresenter(CommonApi mModel, CommonView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * type and data are passed through untouched, and the returned CommonBean reaches
     * showCommonResult as it is.
     */
    public void commitBasicInfo(String type, String data) {
        addSubscribe(mModel.fetchCommonData(type,data)
                .subscribeWith(new DisposableSubscriber<CommonBean>(){

                    @Override
                    public void onNext(CommonBean value) {
                        mRootView.hideLoading();
                        mRootView.showCommonResult(value);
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
