/*
 * Submits a scanned encrypt request through the model and reports the result on the view.
 * submitEncryptIdentity passes its nine string fields to the model's encryptIdentity in order and
 * registers the subscription through addSubscribe. On success it hides loading and shows a
 * confirmation dialog whose button routes to the main screen. On failure it hides loading and
 * hands the throwable to the inherited showRequestError.
 */
package com.norvatro.appsign.scan.mvp.presenter.encrypt;

import android.content.DialogInterface;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import encryptcontract.EncryptIdentityModel;
import encryptcontract.EncryptIdentityView;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class ScanEncryptIdentityPresenter extends ScanSelectIdentityPresenter<EncryptIdentityModel, EncryptIdentityView> {

    public ScanEncryptIdentityPresenter(EncryptIdentityModel model, EncryptIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * All nine parameters are strings passed by position, so their order must match
     * encryptIdentity; a swap would compile but send the values under the wrong fields.
     */
    public void submitEncryptIdentity(
            String messageVo,
            String uniqueId,
            String ewmId,
            String receiptCodes,
            String smsCode,
            String ticketEleVo,
            String signUniqueToSigns,
            String costOrgId,
            String signMessageId) {
        addSubscribe(mModel.encryptIdentity(messageVo,
                uniqueId,
                ewmId,
                receiptCodes,
                smsCode,
                ticketEleVo,
                signUniqueToSigns,
                costOrgId,
                signMessageId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden first so the indicator does not remain behind the
                        // error handling that follows.
                        mRootView.hideLoading();

                        showRequestError(e);
                    }

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();

                        // The dialog title comes from the scan module's resources and the button
                        // label from the common module's, hence the two R classes.
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(com.norvatro.appsign.scan.R.string.scan_confirm_result_encode)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Navigation happens only on confirm, and this screen is
                                        // not finished here.
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                                    }
                                })
                                .show();
                    }
                }));
    }
}
