/*
 * Submits a signing of the chosen identity with the certificate credentials, the requesting
 * organisation's details, a request code, an expiry date and a message. On success it builds the
 * sign tips text and colours red the part from the common tips marker to the end. It shows that
 * text in a dialog whose confirm button routes to the main screen. Failures hide loading and go to
 * the inherited showRequestError.
 */
package com.norvatro.appsign.scan.mvp.presenter.sign;

import signidentity.ScanSignIdentityApi;
import signidentity.ScanSignIdentityView;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import router.Router;

public class ScanSignIdentityPresenter extends ScanSelectIdentityPresenter<ScanSignIdentityApi, ScanSignIdentityView> {

    public ScanSignIdentityPresenter(ScanSignIdentityApi model, ScanSignIdentityView rootView) {
        super(model, rootView);
    }

    public void submitSignIdentity(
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

        // The arguments match the revoke request and are passed to signIdentity unchanged and in
        // the same order.
        addSubscribe(mModel.signIdentity(orgName, certAlias, password, identityCode,
                requestOrgIdentity, requestOrgName, requestOrgModel, oaRequestCode, expireDate, message)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        // 签约成功，确认后返回首页
                        String tips = mRootView.getActivity().getString(R.string.scan_sign_tips);
                        SpannableStringBuilder scoreText = new SpannableStringBuilder(tips);
                        // 提示部分标红
                        int tipsStart = tips.indexOf(mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.tips));
                        // The check is greater than zero, so a marker at the very start is also
                        // left uncoloured. For a 40-character tips string with the marker at index
                        // 25, characters 25 to 39 turn red.
                        if (tipsStart > 0) {
                            // SPAN_EXCLUSIVE_INCLUSIVE means text appended at the end would also
                            // turn red, while text inserted before the start would not.
                            scoreText.setSpan(new ForegroundColorSpan(Color.RED), tipsStart, tips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(R.string.scan_confirm_result_sign)
                                .setMessage(scoreText)
                                .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.getInstance().build("/main/MainActivity").navigation();
                                    }
                                })
                                .show();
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
