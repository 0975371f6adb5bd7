/*
 * Submits a group change for an organization and reports the outcome to a LoadingView. changeGroup
 * shows loading, sends orgId, groupId and authType to the model's queryOrgStatus, and hides
 * loading on either outcome.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgInfoApi2;
import app.org.api2.LoadingView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgChangeGroupPresenter extends BasePresenter<OrgInfoApi2, LoadingView> {


    public OrgChangeGroupPresenter(OrgInfoApi2 model, LoadingView rootView) {
        super(model, rootView);
    }

    public void changeGroup(String orgId, String groupId, String authType) {
        mRootView.showLoading();
        addSubscribe(mModel.queryOrgStatus(orgId, groupId, authType)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult applyStatusBean) {
                        // The response body is not read: any emitted result counts as success and
                        // triggers onChangeGroupSuccess.
                        mRootView.hideLoading();
                        mRootView.onChangeGroupSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Failures open a confirm dialog with the converted text rather than a
                        // plain message.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
