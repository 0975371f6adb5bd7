/*
 * Presenter for the real-name certification submit page, which works through three separate
 * requests. It loads the current user info, uploads three ID-card images in one batch, and submits
 * the profile with face-check and ID-card values. The first two requests go through the shared
 * public service and the last through the ProfileApi model. Each posts its result to the
 * UploadView and registers with addSubscribe. No state is kept between calls, and
 * submitCertification receives every value as an argument.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.ProfileApi;
import app.ui.contract.UploadView;

/**
 *  Module :  实名认证提交页面
 */

public class CertificationCommitPresenter extends BasePresenter<ProfileApi,UploadView> {

    public CertificationCommitPresenter(ProfileApi mModel, UploadView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Loads the user from the public service and shows it through showUploadUserInfo, hiding
     * loading on both outcomes.
     */
    public void loadCertifiedUserInfo() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo data) {
                        mRootView.hideLoading();
                        mRootView.showUploadUserInfo(data);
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
     * Each file name is wrapped with a fixed field key (idCardFront, idCardSide or idCardHand) and
     * an empty third argument, and all three bodies go out in a single uploadFiles call.
     */
    public void uploadIdCardImages(String frontFileName, String reverseFileName, String handFileName) {
        UploadBatchBody frontbody = new UploadBatchBody(frontFileName, "idCardFront", "");
        UploadBatchBody reversebody = new UploadBatchBody(reverseFileName, "idCardSide", "");
        UploadBatchBody handbody = new UploadBatchBody(handFileName, "idCardHand", "");

        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(frontbody, reversebody, handbody)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> results) {
                        // Success passes the result list to showUploadResult without calling
                        // hideLoading; only the error path hides it.
                        mRootView.showUploadResult(results);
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
     * userInfo and the four strings are forwarded by position to updateProfile, so their order
     * must match the model's parameters.
     */
    public void submitCertification(UserInfo userInfo, String face_check, String idcardFront, String idcardSide,
                                    String idcardHand) {
        addSubscribe(mModel.updateProfile(userInfo,face_check,idcardFront,idcardSide,idcardHand)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // As with uploads, success does not call hideLoading, and only the
                        // CommonBean reaches showUploadCommonResult.
                        mRootView.showUploadCommonResult(commonBean);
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
