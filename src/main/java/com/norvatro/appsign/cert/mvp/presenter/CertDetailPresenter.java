/*
 * Loads the platform list behind one certificate's detail page. loadCertDetail sends orgId,
 * certCode and platformId to fetchCertPlatformList and registers the subscriber with addSubscribe.
 * Each emission hides loading before calling showCertPlatformList. A failure also hides loading
 * and passes the converted throwable to showMessage.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.cert.api2.CertPlatformRepository;
import app.cert.api2.CertPlatformListView;

/**
 * @Description 证书详情页
 */
public class CertDetailPresenter extends BasePresenter<CertPlatformRepository, CertPlatformListView> {


    public CertDetailPresenter(CertPlatformRepository model, CertPlatformListView rootView) {
        super(model, rootView);
    }

    /**
     * 加载证书套餐详情
     */
    public void loadCertDetail(String orgId, String certCode, String platformId) {
        addSubscribe(mModel.fetchCertPlatformList(orgId, certCode, platformId).subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onNext(List<CertPlatformBean> data) {
                // hideLoading runs for every emitted list rather than once at completion, because
                // onComplete does nothing.
                mRootView.hideLoading();
                mRootView.showCertPlatformList(data);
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
