/*
 * Backs a screen with two requests keyed by the same processInstanceId: loading a registration
 * review record and withdrawing the registration. Each request subscribes to a model stream and
 * hides loading on either outcome. It then shows the result, or the ZTBExceptionHelper message, on
 * the inherited view, and passes its Disposable to addSubscribe.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import app.org.api2.OrgRegisterReviewApi;
import app.org.api2.OrgRegisterReviewView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgRegisterReviewPresenter extends BasePresenter<OrgRegisterReviewApi, OrgRegisterReviewView> {

    public OrgRegisterReviewPresenter(OrgRegisterReviewApi model, OrgRegisterReviewView rootView) {
        super(model, rootView);
    }

    /**
     * Withdrawal goes through the model's approveRegisterReview call. The ZTBHttpResult content is
     * not inspected; any emitted result switches the view to its empty review state.
     */
    public void withdrawRegister(String processInstanceId) {
        Disposable tDisposable = mModel.approveRegisterReview(processInstanceId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult ztbHttpResult) {
                        mRootView.hideLoading();
                        mRootView.showReviewEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

    /**
     * Loads the review record for processInstanceId and passes it straight to showRegisterReview.
     * The parameter named ztbHttpResult is the OrgRegisterReviewBean itself.
     */
    public void loadRegisterReview(String processInstanceId) {
        Disposable tDisposable = mModel.loadRegisterReview(processInstanceId)
                .subscribeWith(new DisposableSubscriber<OrgRegisterReviewBean>() {

                    @Override
                    public void onNext(OrgRegisterReviewBean ztbHttpResult) {
                        mRootView.hideLoading();
                        mRootView.showRegisterReview(ztbHttpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

}
