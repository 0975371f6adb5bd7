/*
 * Submits a scanned login identity through the model and shows the outcome in dialogs.
 * submitLoginIdentity passes seven string fields to loginIdentity and registers the subscription
 * with addSubscribe. Success hides loading and shows a dialog with a title and a message whose
 * button routes to the main screen. Failure also hides loading and then goes to showRequestError,
 * which this class overrides so that errors likewise end in a dialog leading to the main screen.
 */
package com.norvatro.appsign.scan.mvp.presenter.login;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import logincontract.LoginIdentityModel;
import logincontract.LoginIdentityView;

public class ScanLoginIdentityPresenter extends ScanSelectIdentityPresenter<LoginIdentityModel, LoginIdentityView> {


    public ScanLoginIdentityPresenter(LoginIdentityModel model, LoginIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * Because of virtual dispatch, this override replaces the inherited handling for every call
     * made on this presenter, including any call from the superclass and the onError path below.
     */
    @Override
    public void showRequestError(Throwable e) {
        // The helper turns the throwable into text and is called a second time for the title. A
        // null or empty result shows nothing, so the user only sees loading disappear.
        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(e))) {
            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(ZTBExceptionHelper.handleException(e))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                        }
                    })
                    .show();
        }
    }

    /**
     * The parameters are passed to loginIdentity by position, so their order matters. sign is
     * forwarded unchanged and is not computed in this class.
     */
    public void submitLoginIdentity(
            String uniqueId,
            String ewmId,
            String identityName,
            String userName,
            String identificationCard,
            String phone,
            String sign) {
        addSubscribe(mModel.loginIdentity(uniqueId,
                ewmId,
                identityName,
                userName,
                identificationCard,
                phone,
                sign)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before showRequestError so the indicator does not
                        // remain under the error dialog.
                        mRootView.hideLoading();

                        showRequestError(e);
                    }

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();

                        // Unlike the encrypt and decrypt presenters, this dialog sets both a title
                        // and a message.
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(com.norvatro.appsign.scan.R.string.scan_login_success)
                                .setMessage(com.norvatro.appsign.scan.R.string.scan_confirm_result_login)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming is the only action here that navigates to the
                                        // main screen.
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                                    }
                                })
                                .show();
                    }
                }));
    }
}
