/*
 * Drives account recovery, user-info lookup, face verification and real-name certification for an
 * IFaceVerifyView. Each method subscribes through addSubscribe and reports to its own view
 * callback. Each turns errors into a message through ZTBExceptionHelper after hiding loading.
 * submitCertify reads region, identity type, name and ID number from a UserInfo, which getUserInfo
 * supplies through onAuthSuccess.
 */
package com.norvatro.appsign.common.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import mvp.IFaceVerifyModel;
import mvp.IFaceVerifyView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 人脸识别Presenter
 *
 */
public class FaceVerifyPresenter extends BasePresenter<IFaceVerifyModel, IFaceVerifyView> {

    public FaceVerifyPresenter(IFaceVerifyModel model, IFaceVerifyView mRootView) {
        super(model, mRootView);
    }

    /**
     * Maps positionally onto retrieveAccount(accountId, name, certNo, phone): certificateId
     * becomes accountId, certificateName becomes name, and certificateNo becomes certNo.
     */
    public void verifyModifyPhone(String certificateId, String certificateName, String certificateNo, String phone) {
        addSubscribe(mModel.retrieveAccount(certificateId, certificateName, certificateNo, phone).subscribeWith(new DisposableSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean verify) {
                mRootView.hideLoading();
                mRootView.onModifyPhoneResult(verify);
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

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mRootView.hideLoading();
                        mRootView.onAuthSuccess(userInfo);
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

    /**
     * 提交人脸实名认证
     */
    public void initFaceVerify(String faceId, String visaCertificateName, String visaCertificateId, String phone, String verifyImage) {
        // Uses the user service from ZTBServiceProvider, not mModel. The five arguments are
        // forwarded in the order given.
        addSubscribe(ZTBServiceProvider.getInstance().getUserService().faceVerify(faceId, visaCertificateName, visaCertificateId, phone, verifyImage)
                .subscribeWith(new DisposableSubscriber<FaceVerifyBean>() {
                    @Override
                    public void onNext(FaceVerifyBean faceVerifyBean) {
                        // hideLoading is not called on success, so onCertifyInfo receives the
                        // result with the loading state unchanged.
                        mRootView.onCertifyInfo(faceVerifyBean);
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

    /**
     * 提交实名认证
     */
    public void submitCertify(UserInfo userInfo, String faceId, String verifyImage, String livenessData) {
        // userInfo must be non-null, since four of its fields are read before the request is made.
        // The four literal empty strings fill the positions between the ID number and faceId.
        addSubscribe(ZTBServiceProvider.getInstance().getUserService().submitCertification(userInfo.getRegionCode(), userInfo.getIdentityType(),
                userInfo.getRealName(), userInfo.getIdNumber(), "", "", "", "", faceId, verifyImage, livenessData)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.onCertifyResult(commonBean);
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
