/*
 * Supports the profile edit flow: loading the user's info, sending an authentication SMS, and
 * submitting real-name certification built from that info. submitRealNameAuth reads region,
 * identity type, real name and ID number from a UserInfo, such as the one that loadUserInfo
 * delivers. loadUserInfo and submitRealNameAuth use the shared service provider, and only the SMS
 * request goes through the SmsApi model.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.SmsApi;
import app.ui.contract.ProfileEditView;

/**
 * 短信验证 Presenter
 */
public class SmsAuthPresenter extends BasePresenter<SmsApi, ProfileEditView> {

    public SmsAuthPresenter(SmsApi model, ProfileEditView view) {
        super(model, view);
    }

    public void loadUserInfo() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo userInfo) {
                mRootView.hideLoading();
                mRootView.showProfileUserInfo(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * All five values pass straight to the model's sendSmsCode. The SmsBean reply goes to
     * showProfileSms.
     */
    public void sendAuthSms(String phone, String imgCode, String tempId, String tempName, String operation) {
        addSubscribe(mModel.sendSmsCode(phone, imgCode, tempId, tempName, operation)
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.showProfileSms(smsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * userBean must be non-null, because its getters are called while the request is built, before
     * any subscription. The identity fields come from it, and the email and tenant data come from
     * the caller.
     */
    public void submitRealNameAuth(UserInfo userBean, String email, String tenantId, String tenantName) {
        // Besides the caller's values, the request carries the fixed literals "86" and "04" and
        // two empty strings in its last positions. Changing any of them alters what the service
        // receives on every submission.
        addSubscribe(ZTBServiceProvider.getInstance().getUserService().submitCertification(userBean.getRegionCode()
                , userBean.getIdentityType()
                , userBean.getRealName()
                , userBean.getIdNumber()
                , "86"
                , email
                , tenantId
                , tenantName
                , "04"
                , ""
                , "").subscribeWith(new DisposableSubscriber<CommonBean>() {

            @Override
            public void onNext(CommonBean ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.showProfileEditResult(ztbHttpResult);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
