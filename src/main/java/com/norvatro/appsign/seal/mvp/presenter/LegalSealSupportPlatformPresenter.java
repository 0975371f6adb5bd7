package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import contract.LegalSealSupportPlatformModel;
import contract.LegalSealSupportPlatformView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * <p>描述：法定代表人印章支持第三方平台的Presenter</p>
 */
public class LegalSealSupportPlatformPresenter
        extends BasePresenter<LegalSealSupportPlatformModel, LegalSealSupportPlatformView> {
    public LegalSealSupportPlatformPresenter(LegalSealSupportPlatformModel model,
            LegalSealSupportPlatformView rootView) {
        super(model, rootView);
    }

    /**
     * Loading is hidden only on failure. On success the list goes straight to the view, which must
     * clear any loading state itself.
     */
    public void loadSupportPlatforms() {
        addSubscribe(mModel.fetchSupportPlatforms().subscribe(new DisposableSubscriber<List<PlatformInfoBean>>() {
            @Override
            public void onNext(List<PlatformInfoBean> fetchResult) {
                // Whatever list arrives, empty included, is passed on unchanged.
                mRootView.showSupportPlatforms(fetchResult);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
