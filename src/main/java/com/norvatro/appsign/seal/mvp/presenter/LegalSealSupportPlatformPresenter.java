/*
 * Fetches a platform list from the model and passes it to the view, or turns a failure into error
 * text through ZTBExceptionHelper. Only the error path touches the loading indicator.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import contract.ILegalSealSupportPlatformModel;
import contract.LegalSealSupportPlatformView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * <p>描述：法定代表人印章支持第三方平台的Presenter</p>
 */
public class LegalSealSupportPlatformPresenter
        extends BasePresenter<ILegalSealSupportPlatformModel, LegalSealSupportPlatformView> {
    public LegalSealSupportPlatformPresenter(ILegalSealSupportPlatformModel model,
            LegalSealSupportPlatformView rootView) {
        super(model, rootView);
    }

    public void loadSupportPlatforms() {
        // A successful load goes straight to showPlatformList without hiding loading, even when
        // the list is empty.
        addSubscribe(mModel.getSupportPlatforms().subscribeWith(new DisposableSubscriber<List<PlatformInfoBean>>() {
            @Override
            public void onNext(List<PlatformInfoBean> fetchResult) {
                mRootView.showPlatformList(fetchResult);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // Errors go to showError rather than showMessage, after handleException turns them
                // into text.
                mRootView.showError(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
