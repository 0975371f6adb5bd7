/*
 * Backs the certificate management page with three requests. Keyword search and the full load of
 * managed platforms come from the loader model; organization info comes from the org service. All
 * three register their subscriber with addSubscribe and hide loading on each result or failure.
 * Failures are reported through both showError and showMessage. Search and full-load lists both go
 * to showOrgPlatforms, so the view holds whichever response arrived last.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.cert.api2.CertPlatformLoader;
import app.cert.api2.OrgInfoView;

/**
 * @Description 证书管理页
 */
public class CertManagePresenter extends BasePresenter<CertPlatformLoader, OrgInfoView> {


    public CertManagePresenter(CertPlatformLoader model, OrgInfoView rootView) {
        super(model, rootView);
    }

    /**
     * 证书关键字搜索
     */
    public void searchManageCerts(String name) {
        // name goes to loadPlatformsByType unchanged; no trimming or empty check happens here.
        addSubscribe(mModel.loadPlatformsByType(name).subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onNext(List<CertPlatformBean> data) {
                mRootView.hideLoading();
                mRootView.showOrgPlatforms(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 加载管理的证书
     */
    public void loadManageCerts() {
        // Uses the same callbacks as the search; only the model call differs, so a change to
        // result handling must be made in both methods.
        addSubscribe(mModel.loadPlatforms().subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onNext(List<CertPlatformBean> data) {
                mRootView.hideLoading();
                mRootView.showOrgPlatforms(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 加载机构信息
     */
    public void loadOrgInfo(String orgId) {
        // Unlike the other two requests, this one does not use mModel. It goes through the org
        // service from ZTBServiceProvider.getInstance(), so replacing the model passed to the
        // constructor does not change where org info comes from.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean data) {
                mRootView.hideLoading();
                mRootView.showOrgInfo(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
