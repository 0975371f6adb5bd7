/*
 * Handles the screen for assigning or changing an organisation's manager. Submissions go to the
 * bound OrgActionApi model, and the authorisation time comes from the shared org service. Each
 * call opens an RxJava subscription, registers it through addSubscribe, and reports only to the
 * AuthTimeView in mRootView. Both submissions show a loading state, then close the hosting
 * activity when a result arrives. They differ in how errors are shown and in whether an event-bus
 * message is posted.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.org.api2.AuthTimeView;
import app.org.api2.OrgActionApi;

import event.EventBusHelper;
import event.EventMessage;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgSetManagerPresenter extends BasePresenter<OrgActionApi, AuthTimeView> {

    public OrgSetManagerPresenter(OrgActionApi orgManagerApi, AuthTimeView orgAuthTimeView) {
        super(orgManagerApi, orgAuthTimeView);
    }

    /**
     * Passes all five arguments unchanged to submitOrgApply. Any emitted result counts as success,
     * and its contents are never read.
     */
    public void submitSetManager(String id, String manager, String managerName, String contractName,
                                 String contractPhone) {
        mRootView.showLoading();
        addSubscribe(mModel.submitOrgApply(id, manager, managerName, contractName, contractPhone)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        // Closing the activity is the last step, so the success message is built
                        // from its resources before the screen goes away.
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Errors use showErrorConfirmDialog with text from handleException. The
                        // activity is not finished, so the form stays open for another attempt.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    // 企业更换管理员
    public void changeOrgManager(String id, String manager, String managerName, String contractName) {
        mRootView.showLoading();
        addSubscribe(mModel.submitOrgUpdate(id, manager, managerName, contractName)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        // Posts the changedOrgManager key with a null payload before finish(), so
                        // any bus subscriber for that key hears of the change while this screen
                        // closes.
                        EventBusHelper.getInstance().post(new EventMessage("changedOrgManager", null));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Unlike submitSetManager, a failure here is only a message, not a confirm
                        // dialog.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Uses the org service from ZTBServiceProvider rather than mModel, and hands the detail
     * straight to showAuthTime without touching the loading state.
     */
    public void loadAuthTime(String id){
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(id)
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail detail) {
                        mRootView.showAuthTime(detail);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
