/*
 * Fetches certificate platform lists for the list page, either filtered by a name or unfiltered.
 * searchCerts and loadAllCerts share one shape: call the query model, register the subscriber with
 * addSubscribe, then either hide loading and pass the list to showPlatforms, or hide loading and
 * report the error. Both land on showPlatforms, so the view cannot tell a search result from the
 * full list.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.cert.api2.CertPlatformQueryApi;
import app.cert.api2.CertPlatformPresenterView;

/**
 * @Description 证书及套餐列表页面
 */
public class CertListPresenter extends BasePresenter<CertPlatformQueryApi, CertPlatformPresenterView> {


    public CertListPresenter(CertPlatformQueryApi model, CertPlatformPresenterView rootView) {
        super(model, rootView);
    }

    /**
     * 搜索证书
     */
    public void searchCerts(String certName) {
        // certName is passed to queryPlatformsByType as is; this presenter does no null or blank
        // check.
        addSubscribe(mModel.queryPlatformsByType(certName).subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onNext(List<CertPlatformBean> data) {
                mRootView.hideLoading();
                mRootView.showPlatforms(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // The failure reaches the view twice, through showError and then through
                // showMessage. handleException is called separately for each.
                mRootView.showError(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 加载所有证书
     */
    public void loadAllCerts() {
        addSubscribe(mModel.queryPlatforms().subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onNext(List<CertPlatformBean> data) {
                mRootView.hideLoading();
                mRootView.showPlatforms(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // Same double report as in searchCerts, so any change to error display has to be
                // made in both methods.
                mRootView.showError(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
