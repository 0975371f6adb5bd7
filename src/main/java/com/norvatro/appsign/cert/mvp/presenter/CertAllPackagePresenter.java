/*
 * Loads the certificate package list for one account and hands it to the view. loadPlatforms
 * derives a type code from certId and passes certId, type and account to the model's
 * fetchCertPlatforms. It registers the subscriber with addSubscribe. Data goes to
 * showCertPlatforms, while a failure hides loading and shows the converted error.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import android.text.TextUtils;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.cert.api2.CertPlatformSourceApi;
import app.cert.api2.CertPlatformView;

/**
 * @Description 全部套餐页
 */
public class CertAllPackagePresenter extends BasePresenter<CertPlatformSourceApi, CertPlatformView> {


    public CertAllPackagePresenter(CertPlatformSourceApi model, CertPlatformView rootView) {
        super(model, rootView);
    }

    public void loadPlatforms(String certId, String account) {
        String type = "";
        // A non-empty certId other than "-1" selects type "01"; null, empty or "-1" selects "00".
        // For example, "1024" gives "01" and "-1" gives "00".
        if (!TextUtils.isEmpty(certId) && !"-1".equals(certId)) {
            type = "01";
        } else {
            type = "00";
        }
        addSubscribe(mModel.fetchCertPlatforms(certId, type, account).subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onNext(List<CertPlatformBean> data) {
                mRootView.showCertPlatforms(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
