/*
 * Fetches the apply status for one organization id from the ApplyStatusApi2 model and hands it to
 * the ApplyStatusView. The request is registered through addSubscribe.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.ApplyStatusApi2;
import app.org.api2.ApplyStatusView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgChangeGroupReviewPresenter  extends BasePresenter<ApplyStatusApi2, ApplyStatusView> {
    public OrgChangeGroupReviewPresenter(ApplyStatusApi2 model, ApplyStatusView rootView) {
        super(model, rootView);
    }

    public void loadGroupReviewStatus(String orgId){
        // Both outcomes hide loading. The status bean goes to showApplyStatus as received, and a
        // failure becomes a plain message through ZTBExceptionHelper.
        addSubscribe(mModel.queryApplyStatus(orgId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean data) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatus(data);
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
