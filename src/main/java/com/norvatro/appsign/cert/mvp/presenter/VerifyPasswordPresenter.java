/*
 * Drives the identity check and SMS sending for a SmsCodeView2 screen. Both requests go straight
 * to ZTBServiceProvider services rather than through the CertBasePresenter model, and addSubscribe
 * tracks their subscriptions. sendSms fetches SmsBean data and hands it to showSmsResult.
 * verifyIdentity builds a timestamped payload and encrypts it with RsaEncryptor under
 * AppSecretConfig.secretKey. It then sends the type, passcode, timestamp and ciphertext to
 * verifyId, and the answer's verifyStatus selects the view method. Errors on either call hide
 * loading and show the message from ZTBExceptionHelper.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.cert.api2.CertBasePresenter;
import app.cert.api2.SmsCodeView2;

import config.AppSecretConfig;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.util.RsaEncryptor;

public class VerifyPasswordPresenter extends BasePresenter<CertBasePresenter, SmsCodeView2> {
    public VerifyPasswordPresenter(CertBasePresenter model, SmsCodeView2 rootView) {
        super(model, rootView);
    }

    /**
     * 发送短信
     */
    public void sendSms() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo().subscribeWith(new DisposableSubscriber<SmsBean>() {
            @Override
            public void onNext(SmsBean smsBean) {
                mRootView.hideLoading();
                mRootView.showSmsResult(smsBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 实名认证
     *
     * @param pin 口令
     */
    public void verifyIdentity(String pin) {
        // The same "01" literal is written again as the payload's first field, so the two must
        // change together.
        String verifyType = "01";
        // One timestamp string is sent both on its own and inside the encrypted payload, so both
        // carry identical milliseconds.
        String verifyTimestamp = String.valueOf(System.currentTimeMillis());
        // Payload format is type&pin&timestamp, e.g. pin "123456" at 1700000000000 gives
        // "01&123456&1700000000000".
        String verifyInfo = "01" + "&" + pin + "&" + verifyTimestamp;
        // The ciphertext is what verifyId receives as its signature argument.
        String verifySignature = RsaEncryptor.encryptWithPublicKey(verifyInfo, AppSecretConfig.secretKey);

        addSubscribe(ZTBServiceProvider
                .getInstance().getUserService().verifyId(verifyType, pin, verifyTimestamp, verifySignature)
                .subscribeWith(new DisposableSubscriber<VerifyIdBean>() {
            @Override
            public void onNext(VerifyIdBean alreadyVerifyBean) {
                // On "01" only showSmsSending runs and loading is left on. "02" and "03" both hide
                // loading and pass the server message, to showSmsError and showSmsMessage
                // respectively. Any other status calls nothing.
                if ("01".equals(alreadyVerifyBean.getVerifyStatus())) {
                    mRootView.showSmsSending();
                } else if ("02".equals(alreadyVerifyBean.getVerifyStatus())) {
                    mRootView.hideLoading();
                    mRootView.showSmsError(alreadyVerifyBean.getMessage());
                } else if ("03".equals(alreadyVerifyBean.getVerifyStatus())) {
                    mRootView.hideLoading();
                    mRootView.showSmsMessage(alreadyVerifyBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
