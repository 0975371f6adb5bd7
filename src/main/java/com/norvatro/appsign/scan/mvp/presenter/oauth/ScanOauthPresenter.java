/*
 * Drives the confirm and cancel steps of a scanned login request for a given domain.
 * confirmOauthLogin shows loading and sends the confirmation through the model. On success it
 * shows a dialog whose confirm button routes to the main screen. On failure showErrorDialog turns
 * the exception into a dialog with the same route. cancelOauthLogin only sends the cancel request
 * and leaves the view untouched.
 */
package com.norvatro.appsign.scan.mvp.presenter.oauth;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import oauthlogin.ScanOauthApi;
import oauthlogin.ScanOauthView;
import router.Router;

public class ScanOauthPresenter extends BasePresenter<ScanOauthApi, ScanOauthView> {

    public ScanOauthPresenter(ScanOauthApi model, ScanOauthView rootView) {
        super(model, rootView);
    }

    /**
     * Loading is shown before the request and hidden in both onNext and onError, so the indicator
     * is cleared on either outcome. The subscription is handed to the base presenter's
     * addSubscribe.
     */
    public void confirmOauthLogin(String domain) {
        mRootView.showLoading();
        addSubscribe(mModel.confirmLogin(domain)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        // Navigation waits for the user to press confirm, so the success dialog
                        // stays visible until it is acknowledged.
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(com.norvatro.appsign.scan.R.string.scan_login_success)
                                .setMessage(com.norvatro.appsign.scan.R.string.scan_confirm_result_login_pc)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.getInstance().build("/main/MainActivity").navigation();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        showErrorDialog(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Each callback is empty, so neither the success nor the failure of the cancel request reaches
     * the view or changes navigation.
     */
    public void cancelOauthLogin(String domain) {
        mModel.cancelLogin(domain)
                .subscribe(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void showErrorDialog(Throwable t) {
        String errorMessage = ZTBExceptionHelper.handleException(t);
        // A null or empty message from handleException shows no dialog at all, and the user then
        // stays on the current screen.
        if (!TextUtils.isEmpty(errorMessage)) {
            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(errorMessage)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.getInstance().build("/main/MainActivity").navigation();
                        }
                    })
                    .show();
        }
    }
}
