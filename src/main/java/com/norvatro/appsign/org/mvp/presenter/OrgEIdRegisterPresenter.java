/*
 * Handles EId registration against the OrgRegisterLookupApi model in two calls. registerEId
 * fetches registration data for an org id and post type. confirmEIdRegister submits cert number,
 * bank name and org id for verification. Nothing here chains the two; each request is registered
 * through addSubscribe and hides loading on either outcome.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterLookupApi;
import app.org.api2.OrgRegisterSubmitView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgEIdRegisterPresenter extends BasePresenter<OrgRegisterLookupApi, OrgRegisterSubmitView> {
    public OrgEIdRegisterPresenter(OrgRegisterLookupApi model, OrgRegisterSubmitView rootView) {
        super(model, rootView);
    }

    public void registerEId(String orgId, String postType){
        addSubscribe(mModel.loadOrgRegister(orgId, postType)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean applyStatusBean) {
                        // The returned OrgRegisterBean goes to showOrgRegister as received.
                        mRootView.hideLoading();
                        mRootView.showOrgRegister(applyStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup shows a plain message.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void confirmEIdRegister(String certNo, String bankName, String orgId){
        addSubscribe(mModel.verifyOrgRegister(certNo, bankName, orgId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult applyStatusBean) {
                        mRootView.hideLoading();
                        // The raw ZTBHttpResult is handed to showRegisterSubmitResult; nothing
                        // here checks its contents.
                        mRootView.showRegisterSubmitResult(applyStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Unlike the lookup, a failed submit opens a confirm dialog instead of a
                        // plain message.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
