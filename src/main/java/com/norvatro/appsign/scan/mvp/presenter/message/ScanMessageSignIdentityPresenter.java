/*
 * Sends a message-signing request built from the chosen identity's certificate credentials, the
 * requesting organisation's details, the message and a session key, then returns to the main
 * screen on success. The request is registered through addSubscribe, inherited from the
 * identity-selection base presenter. Failures are passed to the inherited showRequestError.
 */
package com.norvatro.appsign.scan.mvp.presenter.message;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import messagesign.ScanMessageSignIdentityApi;
import messagesign.ScanMessageSignIdentityView;
import router.Router;

public class ScanMessageSignIdentityPresenter extends ScanSelectIdentityPresenter<ScanMessageSignIdentityApi, ScanMessageSignIdentityView> {

    public ScanMessageSignIdentityPresenter(ScanMessageSignIdentityApi model, ScanMessageSignIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * All nine arguments go to messageSignIdentity unchanged and in this order, so a change to the
     * model call's signature must keep the same order.
     */
    public void submitMessageSign(
            String orgName,
            String certAlias,
            String password,
            String identityCode,
            String requestOrgIdentity,
            String requestOrgName,
            String requestOrgModel,
            String message,
            String sessionKey) {

        addSubscribe(mModel.messageSignIdentity(orgName, certAlias, password, identityCode,
                requestOrgIdentity, requestOrgName, requestOrgModel, message, sessionKey)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        // Loading is hidden first, so the indicator is gone before the success
                        // message and navigation run.
                        mRootView.hideLoading();
                        // 签名成功，返回首页
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        Router.getInstance().build("/main/MainActivity").navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        showRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
