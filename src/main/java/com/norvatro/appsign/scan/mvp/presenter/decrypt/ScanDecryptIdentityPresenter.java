/*
 * Sends a scanned decrypt request through the model and reports the outcome on the view.
 * submitDecryptIdentity passes its ten string fields to the model's decryptIdentity in the same
 * order, subscribes, and registers the subscription through addSubscribe. On success it hides
 * loading and shows a confirmation dialog whose single button routes to the main screen. On
 * failure it hides loading and hands the throwable to the inherited showRequestError.
 */
package com.norvatro.appsign.scan.mvp.presenter.decrypt;

import android.content.DialogInterface;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import app.image.loader.DecryptIdentityModel;
import app.image.loader.ImageLoaderContract;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class ScanDecryptIdentityPresenter extends ScanSelectIdentityPresenter<DecryptIdentityModel, ImageLoaderContract> {


    public ScanDecryptIdentityPresenter(DecryptIdentityModel model, ImageLoaderContract rootView) {
        super(model, rootView);
    }

    /**
     * All ten parameters are strings passed by position, so their order must match decryptIdentity
     * exactly; swapping two would still compile but would send each value under the wrong field.
     */
    public void submitDecryptIdentity(
            String signDocVatIncoiceVo,
            String uniqueId,
            String ewmId,
            String receiptCodes,
            String signDocVatIncoiceToVo,
            String imsiToSigns,
            String costOrgId,
            String docNo,
            String itBillNo,
            String signDocId) {
        addSubscribe(mModel.decryptIdentity(signDocVatIncoiceVo,
                uniqueId,
                ewmId,
                receiptCodes,
                signDocVatIncoiceToVo,
                imsiToSigns,
                costOrgId,
                docNo,
                itBillNo,
                signDocId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the error handler runs, so the indicator does
                        // not stay on screen under whatever error UI follows.
                        mRootView.hideLoading();

                        showRequestError(e);
                    }

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();

                        // The title comes from the scan module's resources and the button label
                        // from the common module's, which is why two R classes are referenced.
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(com.norvatro.appsign.scan.R.string.scan_confirm_result_decode)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Navigation happens only when the user confirms, and this
                                        // screen is not finished here.
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                                    }
                                })
                                .show();
                    }
                }));
    }

}
