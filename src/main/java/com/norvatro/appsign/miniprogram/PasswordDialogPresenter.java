/*
 * Drives the password dialog's identity and face-verification steps and hands their results to the
 * view. Each request is registered with addSubscribe and reports through IPasswordDialogView calls
 * such as hideLoading, showMessage and the step-specific methods, with network errors turned into
 * text by ZTBExceptionHelper. requestVerifyId signs the identity data and routes the returned
 * status to the matching view call; requestFaceVerify and verifyPassword take a verifyId such as
 * the one it passes to onPasswordVerified. handleWechatFile copies a shared file into app storage
 * and reports the outcome on the event bus before closing the activity.
 */
package com.norvatro.appsign.miniprogram;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import config.AppSecretConfig;

import java.io.File;

import contract.IPasswordDialogModel;
import contract.IPasswordDialogView;

import event.EventBusHelper;
import event.EventMessage;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.util.RsaEncryptor;

public class PasswordDialogPresenter extends BasePresenter<IPasswordDialogModel, IPasswordDialogView> {
    public PasswordDialogPresenter(IPasswordDialogModel model, IPasswordDialogView view) {
        super(model, view);
    }

    public void requestSmsCode() {
        addSubscribe(ZTBServiceProvider
                .getInstance()
                .getPublicService()
                .getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.onSmsCodeSent(smsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure loading is hidden as on success, then the view gets the
                        // mapped error text and onPasswordFailed.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.onPasswordFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void handleWechatFile(Uri uri) {
        ContentResolver contentResolver = mRootView.getActivity().getContentResolver();
        // Only the last segment of the display name is kept, so "docs/a.pdf" becomes "a.pdf"; when
        // no name is found String.valueOf yields "null", which then serves as the file name.
        String fileName = new File(String.valueOf(getFileName(uri))).getName();
        // The copy is placed in the app's external files directory under the derived name.
        final String filePath = mRootView.getActivity().getExternalFilesDir(null) + "/" + fileName;
        addSubscribe(mModel.transformWechatFile(contentResolver, uri, filePath)
                           .subscribeWith(new DisposableSubscriber<String>() {
                               @Override
                               public void onNext(String path) {
                                   Bundle dataBundle = new Bundle();
                                   // Posts the filePath captured above, which equals the emitted
                                   // path because the model emits its destination argument.
                                   dataBundle.putString("path", filePath);
                                   EventBusHelper.getInstance().post(new EventMessage("uni_file_ok", dataBundle));
                                   // Success and failure both finish the host activity after
                                   // posting uni_file_ok or uni_file_failed.
                                   mRootView.getActivity().finish();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Bundle dataBundle = new Bundle();
                                   dataBundle.putString("errMsg", e.getMessage());
                                   EventBusHelper.getInstance().post(new EventMessage("uni_file_failed", dataBundle));
                                   mRootView.getActivity().finish();
                               }

                               @Override
                               public void onComplete() {

                               }
                           }));
    }

    /**
     * Reads DISPLAY_NAME from the first row of the Uri's query; returns null when the query gives
     * no cursor, no rows or no such column, and closes any cursor it got.
     */
    public String getFileName(Uri uri) {
        String result = null;
        Cursor cursor = mRootView.getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    result = cursor.getString(nameIndex);
                }
            }
            cursor.close();
        }
        return result;
    }

    public void requestVerifyId(String identityCardType, String identityCardCode) {
        // Loading is shown here and stays up on the "01" success path; every other outcome hides
        // it.
        mRootView.showLoading();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Fields are joined with "&" before encryption, so type "01", code "X" and timestamp "123"
        // give "01&X&123".
        String tempStr = identityCardType + "&" + identityCardCode + "&" + timestamp;
        // The encrypted string is sent as the sign argument alongside the same values in plain
        // form.
        String sign = RsaEncryptor.encryptWithPublicKey(tempStr, AppSecretConfig.PUBLIC_KEY);
        addSubscribe(ZTBServiceProvider
                             .getInstance()
                             .getUserService()
                             .verifyId(identityCardType, identityCardCode, timestamp, sign)
                             .subscribeWith(new DisposableSubscriber<VerifyIdBean>() {
                                 @Override
                                 public void onNext(VerifyIdBean verifyIdBean) {
                                     // Status "01" passes the verifyId on; "02" shows the server
                                     // message, as a certificate-password error only when
                                     // identityCardType is "01"; "03" prompts for a forgotten
                                     // password; any other status closes the dialog.
                                     if ("01".equals(verifyIdBean.getVerifyStatus())) {
                                         mRootView.onPasswordVerified(verifyIdBean.getVerifyId());
                                     } else if ("02".equals(verifyIdBean.getVerifyStatus())) {
                                         mRootView.hideLoading();
                                         if ("01".equals(identityCardType)) {
                                             mRootView.showCertPasswordError(verifyIdBean.getMessage());
                                         } else {
                                             mRootView.showMessage(verifyIdBean.getMessage());
                                         }

                                     } else if ("03".equals(verifyIdBean.getVerifyStatus())) {
                                         mRootView.hideLoading();
                                         mRootView.showForgetPasswordPrompt(verifyIdBean.getMessage());
                                     } else {
                                         mRootView.hideLoading();
                                         mRootView.dismissPasswordDialog();
                                     }
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     mRootView.hideLoading();
                                     mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                                     // A failed request shows the mapped error text and closes the
                                     // dialog.
                                     mRootView.dismissPasswordDialog();
                                 }

                                 @Override
                                 public void onComplete() {

                                 }
                             }));
    }

    public void verifyPassword(String verifyId, String password, String faceVerifyToken) {
        addSubscribe(mModel.describeFaceVerify(verifyId, password, faceVerifyToken)
                           .subscribeWith(new DisposableSubscriber<CommonBean>() {
                               @Override
                               public void onNext(CommonBean o) {
                                   // A result hides loading and goes to onFaceResult; failures go
                                   // to onFaceFailed with the mapped error text.
                                   mRootView.hideLoading();
                                   mRootView.onFaceResult(o);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.onFaceFailed(ZTBExceptionHelper.handleException(e));

                               }

                               @Override
                               public void onComplete() {

                               }
                           }));
    }

    public void requestFaceVerify(String verifyId, String password, String refId) {
        addSubscribe(mModel.initFaceVerify(verifyId, password, refId)
                           .subscribeWith(new DisposableSubscriber<FaceVerifyBean>() {
                               @Override
                               public void onNext(FaceVerifyBean o) {
                                   // The returned FaceVerifyBean is handed to the view to start
                                   // face verification; errors take the same onFaceFailed path as
                                   // verifyPassword.
                                   mRootView.startFaceVerify(o);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.onFaceFailed(ZTBExceptionHelper.handleException(e));

                               }

                               @Override
                               public void onComplete() {

                               }
                           }));
    }
}
