/*
 * Supplies the password dialog's data calls as RxJava Flowables. The two face-verification methods
 * call SignAppApi through the shared ZTBHttpClient and pass the response through RxTransformers'
 * ioToMainScheduler and handleResultData. transformWechatFile copies the content behind a Uri into
 * a local file and emits where it went.
 */
package com.norvatro.appsign.miniprogram;

import android.content.ContentResolver;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.net.signapi.SignAppApi;

import app.RxTransformers;

import contract.IPasswordDialogModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import java.io.FileNotFoundException;
import java.io.InputStream;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public class PasswordDialogModel extends BaseModel implements IPasswordDialogModel {

    @Override
    public Flowable<CommonBean> describeFaceVerify(String verifyId, String password, String faceVerifyToken) {
        return ZTBHttpClient.getInstance()
                            .getApiService(SignAppApi.class)
                            .describeFaceVerify(verifyId, password, faceVerifyToken)
                            .compose(RxTransformers.ioToMainScheduler())
                            .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<FaceVerifyBean> initFaceVerify(String verifyId, String password, String refId) {
        return
                ZTBHttpClient.getInstance()
                             .getApiService(SignAppApi.class)
                             .initFaceVerify("", "", verifyId, password, refId)
                             .compose(RxTransformers.ioToMainScheduler())
                             .compose(RxTransformers.handleResultData());

    }

    @Override
    public Flowable<String> transformWechatFile(ContentResolver contentResolver, Uri uri, String destPath) {
        // Buffering backpressure is declared, though at most one value or one error is ever
        // emitted.
        return Flowable
                .create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) {
                        try {
                            InputStream inputStream = contentResolver.openInputStream(uri);
                            // Streams the Uri's content into destPath and emits that same path on
                            // success, so callers get back the destination they passed in.
                            if (FileIOUtils.writeFileFromIS(destPath, inputStream)) {
                                emitter.onNext(destPath);
                            } else {
                                // A failed write and a missing source both end in the same error,
                                // whose message asks the user to retry opening the file.
                                emitter.onError(new Throwable("文件打开失败，请重试"));
                            }
                        } catch (FileNotFoundException e) {
                            emitter.onError(new Throwable("文件打开失败，请重试"));
                        }

                    }
                }, BackpressureStrategy.BUFFER)
                .compose(RxTransformers.ioToMainScheduler());
    }
}
