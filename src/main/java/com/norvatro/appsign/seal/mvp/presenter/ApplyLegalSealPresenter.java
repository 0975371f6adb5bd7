/*
 * Drives the legal-representative seal application screen. uploadTrustFiles uploads one file
 * through the public service's batch upload and hands the result list to the view. applyLegalSeal
 * sends the applicant details through the model and reports the outcome. The two share the view's
 * loading indicator: uploadTrustFiles shows it and leaves it up on success, while applyLegalSeal
 * only hides it, on both success and failure. Each subscription is passed to addSubscribe.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import contract.IApplyLegalSealModel;
import contract.ApplyLegalSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * Typed on the application-model contract and its view; mModel and mRootView come from the base
 * presenter.
 */
public class ApplyLegalSealPresenter extends
        com.norvatro.appsign.common.base.mvp.presenter.BasePresenter<IApplyLegalSealModel, ApplyLegalSealView> {

    public ApplyLegalSealPresenter(IApplyLegalSealModel model, ApplyLegalSealView rootView) {
        super(model, rootView);
    }

    /**
     * Does not show loading itself, so it relies on an indicator already raised, such as the one
     * uploadTrustFiles leaves visible.
     */
    public void applyLegalSeal(String userId, String legalPerson, String legalPersonIdCard,
                               String legalPersonPhoneNumber) {
        addSubscribe(ApplyLegalSealPresenter.this.mModel.applyLegalSeal(userId, legalPerson,
                legalPersonIdCard,
                legalPersonPhoneNumber)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        ApplyLegalSealPresenter.this.mRootView.hideLoading();
                        ApplyLegalSealPresenter.this.mRootView.onApplyLegalSealResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ApplyLegalSealPresenter.this.mRootView.hideLoading();
                        // Failures appear as a tip titled with the common prompt string, unlike
                        // uploadTrustFiles, which uses a plain message.
                        ApplyLegalSealPresenter.this.mRootView.showTips(
                                ApplyLegalSealPresenter.this.mRootView.getActivity()
                                .getString(
                                        R.string.prompt),
                                ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void uploadTrustFiles(String userId, String filePath) {
        this.mRootView.showLoading();
        // Labels the uploaded file with the "orgLegalSealTrust" category.
        final UploadBatchBody body = new UploadBatchBody(filePath, "orgLegalSealTrust");
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService()
                        .uploadFiles(body)
                        .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                            @Override
                            public void onNext(List<UploadFileResultBean> beans) {
                                // Loading is not hidden on success; only the error path hides it.
                                ApplyLegalSealPresenter.this.mRootView.onFilesUploaded(beans);
                            }

                            @Override
                            public void onError(Throwable t) {
                                ApplyLegalSealPresenter.this.mRootView.hideLoading();
                                ApplyLegalSealPresenter.this.mRootView.showMessage(
                                        ZTBExceptionHelper.handleException(t));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
