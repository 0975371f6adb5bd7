/*
 * Drives the eID confirm screen: it checks the organisation's electronic license status, requests
 * an SMS code, submits the signature and verifies identity. checkOrgEIdStatus runs first; it
 * fetches organisation info, and only when the license status equals "01" does it chain into
 * loadOrgEIdInfo with the same id to fill the view. requestSmsCode and submitEIdConfirm each issue
 * one request and report back to the view. A successful submit routes to the main screen, while a
 * failed one goes through showEIdError. verifyEIdIdentity signs its inputs with a timestamp before
 * calling the model, then branches on the returned status code. Every request is registered
 * through addSubscribe.
 */
package com.norvatro.appsign.scan.mvp.presenter.eid;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import config.AppSecretConfig;
import app.contract.SignApi;
import app.contract.SignView;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import app.util.RsaEncryptor;

public class ScanEIdConfirmPresenter extends BasePresenter<SignApi, SignView> {

    public ScanEIdConfirmPresenter(SignApi model, SignView rootView) {
        super(model, rootView);
    }

    public void loadOrgEIdInfo(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService()
                .getOrgEId(orgId)
                .subscribeWith(new DisposableSubscriber<OrgEIdBean.OrgInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // The exception helper turns the error into message text before loading is
                        // dismissed. The success path shows content and the org info but does not
                        // call dismissLoading.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.dismissLoading();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(OrgEIdBean.OrgInfo orgEIdBean) {
                        mRootView.showContent();
                        mRootView.showOrgInfo(orgEIdBean);
                    }
                }));
    }

    public void checkOrgEIdStatus(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService()
                .getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.dismissLoading();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(OrgInfoBean orgEIdBean) {
                        // Any status other than "01", including null, ends the flow here with only
                        // loading dismissed. Writing it as "01".equals avoids a
                        // NullPointerException when the status is missing.
                        if (!"01".equals(orgEIdBean.getBusinessLicenseEleStatus())) {
                            mRootView.dismissLoading();
                            return;
                        }
                        // This starts a second request with the same orgId, so a passing check
                        // costs two network calls in sequence.
                        loadOrgEIdInfo(orgId);
                    }
                }));
    }

    public void requestSmsCode() {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getPublicService()
                .getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.showSms(smsBean);
                    }
                }));
    }

    public void submitEIdConfirm(String signDocId, String orgid, String confirmEwmId, String smsCode,
        String ticketEleVo, String ticketInVatIncoiceTo) {
        // The six strings are passed to submitSignature by position, so their order must match the
        // model's parameters.
        addSubscribe(mModel.submitSignature(
                signDocId,
                orgid,
                confirmEwmId,
                smsCode,
                ticketEleVo,
                ticketInVatIncoiceTo
        ).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();

                showEIdError(e);
            }

            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                // The success message is shown and navigation starts at once, without waiting for
                // the user.
                mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
            }
        }));
    }

    public void showEIdError(Throwable e) {
        // handleException is called twice, once for this check and once for the title. When it
        // yields null or an empty string, no dialog appears, and the only visible effect is that
        // loading was hidden.
        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(e))) {

            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(ZTBExceptionHelper.handleException(e))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming routes to the main screen whatever the error was.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                        }
                    })
                    .show();
        }
    }

    public void verifyEIdIdentity(final String companyTicketEleUrl, final String userTicketEleUrl) {
        // Loading is shown here, unlike the other request methods in this class, which leave that
        // to their callers.
        mRootView.showLoading();

        // Both values plus a timestamp are signed and sent along with the request
        String time = String.valueOf(System.currentTimeMillis());
        // Time is milliseconds since the epoch as decimal text; for inputs "a" and "b" and a time
        // of "123", the signed text is "a&b&123".
        String signData = companyTicketEleUrl + "&" + userTicketEleUrl + "&" + time;
        String sign = RsaEncryptor.encryptWithPublicKey(signData, AppSecretConfig.appSecret);
        // The same time string that went into signData is passed to verifyId next to the sign, so
        // the two values match.
        addSubscribe(mModel.verifyId(companyTicketEleUrl, userTicketEleUrl, time ,sign)
                .subscribeWith(new DisposableSubscriber<VerifyIdBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(VerifyIdBean resp) {

                        // Status "01" shows the returned verify id as a toast and does not hide
                        // loading. "02" hides loading and shows the message as an error or a plain
                        // message, and "03" hides it and shows the message as a tip. Any other
                        // value, including null, hides loading and finishes the page.
                        if("01".equals(resp.getVerifyStatus())){
                            mRootView.showToast(resp.getVerifyId());
                        }else if("02".equals(resp.getVerifyStatus())){
                            mRootView.hideLoading();

                            // The choice between showError and showMessage depends on the first
                            // argument of verifyEIdIdentity, not on any field of the response.
                            if("01".equals(companyTicketEleUrl)){
                                mRootView.showError(resp.getMessage());
                            }else{
                                mRootView.showMessage(resp.getMessage());
                            }
                        }else if("03".equals(resp.getVerifyStatus())){
                            mRootView.hideLoading();
                            mRootView.showTip(resp.getMessage());
                        }else{
                            mRootView.hideLoading();
                            mRootView.finishPage();
                        }
                    }
                }));
    }
}
