/*
 * Fetches the review status of one application through the bound ApplyStatusApi and passes it to
 * the ApplyStatusDisplayView. Loading is hidden on both outcomes.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.ApplyStatusApi;
import app.org.api2.ApplyStatusDisplayView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgUpdateReviewPresenter extends BasePresenter<ApplyStatusApi, ApplyStatusDisplayView> {
    public OrgUpdateReviewPresenter(ApplyStatusApi statusApi, ApplyStatusDisplayView statusDisplayView) {
        super(statusApi, statusDisplayView);
    }

    /**
     * The apply argument goes unchanged to loadApplyStatus. Each emitted ApplyStatusBean reaches
     * showApplyStatus, and errors become a message through handleException.
     */
    public void loadReviewStatus(String apply) {
        addSubscribe(mModel.loadApplyStatus(apply)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean beans) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatus(beans);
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
