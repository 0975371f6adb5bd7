/*
 * Copies the content behind a URI into a local file. The copy is wrapped in a Flowable that emits
 * the target path once on success, or an error carrying a fixed user-facing message on failure.
 * The Flowable is composed with RxTransformers.ioToMainScheduler(), so subscribers receive the
 * outcome through that transformer's scheduling.
 */
package cn.norvatro.appsign.mvp.view.model;

import android.content.ContentResolver;
import android.net.Uri;

import cn.norvatro.appsign.mvp.view.contract.SplashContract;

import com.blankj.utilcode.util.FileIOUtils;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import java.io.FileNotFoundException;
import java.io.InputStream;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public class SplashModel extends BaseModel implements SplashContract.Model {

    @Override
    public Flowable<String> transformWechatFile(ContentResolver resolver, Uri data, String filePath) {
        // At most one item is emitted and onComplete is never called, so a subscriber sees either
        // onNext or onError. With a single item, the BUFFER strategy never holds more than one
        // value.
        return  Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) {
                try {
                    InputStream inputStream = resolver.openInputStream(data);
                    // Copy the shared content into the local file, then hand out its path
                    if (FileIOUtils.writeFileFromIS(filePath, inputStream)) {
                        // The emitted value is the same path the presenter built, so the receiver
                        // can open the copy directly.
                        emitter.onNext(filePath);
                    } else {
                        emitter.onError(new Throwable("文件打开失败，请重试"));
                    }
                } catch (FileNotFoundException fileNotFoundException) {
                    // A FileNotFoundException or a failed copy becomes this fixed message. The presenter shows
                    // it to the user unchanged.
                    emitter.onError(new Throwable("文件打开失败，请重试"));
                }
            }
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }
}
