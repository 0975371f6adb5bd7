/*
 * Loads the review status of a legal-representative seal for an organisation and shows it. The
 * query goes straight to the public service rather than the injected model, and both outcomes hide
 * the loading indicator.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import contract.IApplyLegalSealReviewModel;
import contract.ApplyLegalSealReviewView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class ApplyLegalSealReviewPresenter
        extends BasePresenter<IApplyLegalSealReviewModel, ApplyLegalSealReviewView> {

    public ApplyLegalSealReviewPresenter(IApplyLegalSealReviewModel model,
            ApplyLegalSealReviewView rootView) {
        super(model, rootView);
    }

    /**
     * Never shows loading itself; whatever indicator the view raised is cleared on success or
     * failure.
     */
    public void getLegalSealStatus(String userOrgNo) {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService()
                        .getLegalSealStatus(userOrgNo)
                        .subscribeWith(new DisposableSubscriber<LegalSealStatus>() {
                            @Override
                            public void onNext(LegalSealStatus legalSealStatus) {
                                mRootView.hideLoading();
                                mRootView.showLegalSealStatus(legalSealStatus);
                            }

                            @Override
                            public void onError(Throwable t) {
                                mRootView.hideLoading();
                                // ZTBExceptionHelper turns the error into display text, which is
                                // shown as a message.
                                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
