/*
 * Backs the organization account authentication screen: it submits the registration form, loads an
 * organization by id and uploads four license images in one request. Each method subscribes to a
 * Flowable from the model or from the public service and hands the subscription to addSubscribe
 * from BasePresenter. Results go to a view method, and errors go to the view as text from
 * ZTBExceptionHelper. These methods hide the loading indicator but never show it, so the caller
 * shows it before invoking them.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgInfoApi;
import app.org.api2.OrgInfoCallbackView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 组织认证-组织认证Pre
 */
public class OrgAccountAuthPresenter extends BasePresenter<OrgInfoApi, OrgInfoCallbackView> {

    public OrgAccountAuthPresenter(OrgInfoApi orgInfoApi, OrgInfoCallbackView rootView) {
        super(orgInfoApi, rootView);
    }

    /**
     * 组织注册
     */
    public void registerOrg(String orgName, String orgCode, String legalName, String legalIdCard, String mobile, String address, String mainManagerName, String mainManagerIdCard) {
        // All eight form fields go to submitOrgRegister in this order. Every argument is a String,
        // so a swap in the model interface would still compile; its parameter order must match
        // this call.
        addSubscribe(((OrgInfoApi) mModel).submitOrgRegister(orgName, orgCode, legalName, legalIdCard, mobile, address, mainManagerName, mainManagerIdCard).subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgRegisterBean>() {
            @Override
            public void onNext(OrgRegisterBean orgRegisterBean) {
                mRootView.hideLoading();
                mRootView.showRegister(orgRegisterBean);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                // Errors are turned into display text by ZTBExceptionHelper, and no retry is made.
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {

            }
        }));

    }

    /**
     * 根据组织 Id 获取组织信息
     */
    public void loadOrgInfo(String orgId) {
        // Follows the same pattern as registerOrg: one OrgInfoBean is expected. onComplete does
        // nothing, so all view updates happen in onNext or onError.
        addSubscribe(((OrgInfoApi) mModel).loadOrgInfo(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {

            @Override
            public void onNext(OrgInfoBean orgInfoBean) {
                mRootView.hideLoading();
                mRootView.showOrgInfo(orgInfoBean);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 上传证照文件
     */
    public void uploadLicenses(String businessAddress, String permitAddress, String idAddress, String proofAddress) {
        // Each body pairs a local path with a fixed key string and an empty third argument.
        // Changing a key changes what is sent for that file.
        UploadBatchBody businessBody = new UploadBatchBody(businessAddress, "businessLicense", "");
        UploadBatchBody permitBody = new UploadBatchBody(permitAddress, "orgAccountOpenProve", "");
        UploadBatchBody idBody = new UploadBatchBody(idAddress, "legalCertificate", "");
        UploadBatchBody proofBody = new UploadBatchBody(proofAddress, "orgLegalSealTrust", "");
        // The four bodies go to a single uploadFiles call in this order. The view receives the
        // whole result list at once in showUploadedFiles, and any failure shows only a message.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(businessBody, permitBody, idBody, proofBody).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
            @Override
            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                mRootView.showUploadedFiles(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

}
