/*
 * Supplies the scan-seal screen with three server calls and two local image jobs. The server calls
 * go through the shared ZTBHttpClient's ApiService and are switched with ioToMainScheduler. They
 * are then unwrapped either to their data (handleResultData) or to the whole ZTBHttpResult
 * (handleHttpResult). The image jobs run inside Flowable.create only when subscribed, write the
 * finished bitmap under the external cache path with MediaFileUtil and emit the saved file path
 * once. binarizeSealImage starts from an in-memory bitmap, while removeWhiteBackground reads an
 * image file from a path.
 */
package com.norvatro.appsign.seal.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import storage.CacheDirProvider;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import app.RxTransformers;
import app.ImageLoader;
import app.util.MediaFileUtil;

import api.ApiService;

import contract.UserScanSealModel2;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import java.util.List;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class UserScanSealModel extends BaseModel implements UserScanSealModel2 {

    @Override
    public Flowable<List<SealTypeBean>> getSealTypes() {
        // Sends the fixed arguments "00" and an empty string; handleResultData yields the
        // seal-type list itself.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .querySealTypes("00", "")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<String> binarizeSealImage(final Context context, final Bitmap sourceBitmap, final String sealType) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Throwable {
                Mat mat = new Mat();
                Utils.bitmapToMat(sourceBitmap, mat);
                Mat mat1 = new Mat();
                // 灰度处理
                Imgproc.cvtColor(mat, mat1, 6); //COLOR_BGR2GRAY
                // The median blur (aperture 5) and the 5x5 Gaussian both work in place on mat1;
                // sigma 0 lets OpenCV derive the spread from the kernel size. The adaptive
                // threshold then writes to mat2, comparing each pixel with its 199x199
                // neighbourhood mean minus 21: with a mean of 200 the cut-off is 179, so a pixel
                // of 170 becomes 0 and one of 190 becomes 255.
                Mat mat2 = new Mat();
                // 中值滤波
                Imgproc.medianBlur(mat1, mat1, 5);
                // 高斯模糊
                Imgproc.GaussianBlur(mat1, mat1, new Size(5, 5), 0);
                // 二值化
                Imgproc.adaptiveThreshold(mat1, mat2, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 199, 21);
                // matToBitmap needs a bitmap of the Mat's exact size, hence mat2's width and
                // height.
                Bitmap bitmap = Bitmap.createBitmap(mat2.width(), mat2.height(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat2, bitmap);
                // A sealType of "01" gives a 300x120 image; any other value, null included, gives
                // 180x180.
                if ("01".equals(sealType)) {
                    emitter.onNext(MediaFileUtil.saveBitmapWithTimestamp(
                            ImageLoader.getInstance().scaleBitmap(bitmap, 300, 120),
                            CacheDirProvider.getInstance().getExternalCachePath(context)));
                } else {
                    emitter.onNext(MediaFileUtil.saveBitmapWithTimestamp(
                            ImageLoader.getInstance().scaleBitmap(bitmap, 180, 180),
                            CacheDirProvider.getInstance().getExternalCachePath(context)));
                }
            }
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }

    @Override
    public Flowable<OrgSealMadeBean> getOrgSealMade(String userOrgNo) {
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .queryOrgSealMade(userOrgNo)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<String> removeWhiteBackground(final Activity context, final int color, final String saveFilePath) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Throwable {
                // If the file cannot be decoded this is null and the next line throws;
                // Flowable.create turns that into onError.
                Bitmap sourceBitmap = BitmapFactory.decodeFile(saveFilePath);
                Bitmap newBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                int x = sourceBitmap.getWidth();
                int y = sourceBitmap.getHeight();
                // Rows are the outer loop, and getPixel/setPixel take x (column j) before y (row
                // i).
                for (int i = 0; i < y; i++) {
                    for (int j = 0; j < x; j++) {
                        int colorValue = sourceBitmap.getPixel(j, i);
                        int g = Color.green(colorValue);
                        int r = Color.red(colorValue);
                        int b = Color.blue(colorValue);
                        int a = Color.alpha(colorValue);
                        if (g >= 250 && r >= 250 && b >= 250) {
                            newBitmap.setPixel(j, i, Color.argb(0, r, g, b));
                        } else {
                            newBitmap.setPixel(j, i, color);
                        }
                    }
                }
                emitter.onNext(MediaFileUtil.saveBitmapWithTimestamp(
                        newBitmap, CacheDirProvider.getInstance().getExternalCachePath(context)));
            }
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }

    @Override
    public Flowable<ZTBHttpResult> applyScanSeal(String orgNo, String sealType) {
        // Sends "01" as a fixed second argument; handleHttpResult emits the whole ZTBHttpResult
        // rather than its data.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .applySeal(orgNo, "01", sealType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
