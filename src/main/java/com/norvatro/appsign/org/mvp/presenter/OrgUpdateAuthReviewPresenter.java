/*
 * Sends an organisation id with a mobile number and password through the bound ApplyApi. The
 * returned application status goes to the ApplyView. Loading is hidden on both outcomes, and
 * failures are converted by handleException into a message.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.ApplyApi;
import app.org.api2.ApplyView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgUpdateAuthReviewPresenter extends BasePresenter<ApplyApi, ApplyView> {
    public OrgUpdateAuthReviewPresenter(ApplyApi applyApi, ApplyView applyView) {
        super(applyApi, applyView);
    }

    /**
     * Despite its name, this calls submitApply on the model. It forwards the three arguments
     * unchanged, and the ApplyStatusBean it gets back is shown through showApplyDetail.
     */
    public void loadApplyStatus(String orgId, String mobile, String password) {
        addSubscribe(mModel.submitApply(orgId, mobile, password)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean bean) {
                        mRootView.hideLoading();
                        mRootView.showApplyDetail(bean);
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
