/*
 * Submits a revocation of the chosen identity to the model. It passes the certificate credentials,
 * the requesting organisation's details, a request code, an expiry date and a message. On success
 * loading is hidden, the success text is shown and the app goes straight to the main screen. On
 * failure the inherited showRequestError handles the exception.
 */
package com.norvatro.appsign.scan.mvp.presenter.revoke;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import revokeidentity.ScanRevokeIdentityApi;
import revokeidentity.ScanRevokeIdentityView;
import router.Router;

public class ScanRevokeIdentityPresenter extends ScanSelectIdentityPresenter<ScanRevokeIdentityApi, ScanRevokeIdentityView> {

    public ScanRevokeIdentityPresenter(ScanRevokeIdentityApi model, ScanRevokeIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * Parameters go to revokeIdentity unchanged and in this order. expireDate stays a string, with
     * no parsing or validation here.
     */
    public void submitRevokeIdentity(
            String orgName,
            String certAlias,
            String password,
            String identityCode,
            String requestOrgIdentity,
            String requestOrgName,
            String requestOrgModel,
            String oaRequestCode,
            String expireDate,
            String message) {

        addSubscribe(mModel.revokeIdentity(orgName, certAlias, password, identityCode,
                requestOrgIdentity, requestOrgName, requestOrgModel, oaRequestCode, expireDate, message)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        // 解约成功，返回首页
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        // Navigation happens right after the message, with no confirmation dialog,
                        // unlike the sign flow.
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
