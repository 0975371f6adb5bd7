/*
 * Provides the server calls and two local image transforms for the seal-scanning flow.
 * getMadeSeal, ocrScan, checkAuth and getSealTypes each wrap a SealApi request from the shared
 * ZTBHttpClient in ioToMainScheduler and a result transformer. convertScanImage recolours a saved
 * image pixel by pixel, and binarizeImage cleans a bitmap with OpenCV. Both write their output to
 * the external cache folder and emit the file path. The class holds no fields, so each call stands
 * alone.
 */
package com.norvatro.appsign.seal.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import storage.CacheDirProvider;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealOCRBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import api.SealApi;

import contract.ScanSealModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import app.ImageLoader;
import app.RxTransformers;
import app.util.MediaFileUtil;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class OrgScanSealModel extends BaseModel implements ScanSealModel {
    @Override
    public Flowable<OrgSealMadeBean> getMadeSeal(String blessSignAppId, String certType) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getMadeSeal(blessSignAppId, certType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The argument order changes on the way out: userIdentifyId goes first and imageContent
     * second, although this method takes imageContent first.
     */
    @Override
    public Flowable<SealOCRBean> ocrScan(String imageContent, String userIdentifyId, String userVid) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .ocrScan(userIdentifyId,
                        imageContent,
                        userVid)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * This is the same request as in the other seal models: "01" is fixed as the second argument,
     * and handleResultWithRawData is applied instead of handleResultData.
     */
    @Override
    public Flowable<AuthExpiredResult> checkAuth(String blessSignAppId, String userVid, String userIdentifyId, String accessCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .checkAuth(blessSignAppId, "01", userVid, accessCode, userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }

    @Override
    public Flowable<String> convertScanImage(Activity activity, int color, String path1) {
        return Flowable.<String>create(emitter -> {
            // decodeFile returns null when the path cannot be decoded. The getWidth call on the
            // next line then throws, and Flowable.create delivers that exception as an error.
            Bitmap bitmap = BitmapFactory.decodeFile(path1);
            // The output is a new ARGB_8888 bitmap of the same size, so it can hold the alpha 0
            // pixels written below; the decoded source is only read.
            Bitmap nb = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // near-white pixels become transparent, all others take the given colour
            for (int x = 0; x < height; x++) {
                // Despite their names, x walks rows from 0 to height-1 and y walks columns. That
                // is why getPixel and setPixel are called as (y, x), meaning (column, row).
                for (int y = 0; y < width; y++) {
                    int pixels = bitmap.getPixel(y, x);
                    int g = Color.green(pixels);
                    int r = Color.red(pixels);
                    int b = Color.blue(pixels);
                    int a = Color.alpha(pixels);
                    // A pixel counts as white only when all three colour channels are at least
                    // 250. For example, (252, 251, 255) turns transparent, while (249, 255, 255)
                    // fails on red and is painted with color. The source alpha is not part of the
                    // test.
                    if (g >= 250 && r >= 250 && b >= 250) {
                        // With alpha set to 0 the original RGB values are kept, but the pixel
                        // becomes fully see-through.
                        nb.setPixel(y, x, Color.argb(0, r, g, b));
                    } else {
                        // color is a packed ARGB int written unchanged, so its own alpha decides
                        // how opaque every non-white pixel becomes.
                        nb.setPixel(y, x, color);
                    }
                }
            }

            // Unlike the other image methods in these models, this result is saved at full decoded
            // size, with no scaleBitmap step.
            String path = MediaFileUtil.saveBitmapWithTimestamp(
                    nb,
                    CacheDirProvider.getInstance().getExternalCachePath(activity));//存在本地文件夹
            emitter.onNext(path);
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }

    @Override
    public Flowable<String> binarizeImage(Context context, Bitmap orgBitmap) {
        // The steps run in this order: RGBA to gray, median blur, Gaussian blur, adaptive
        // threshold, back to a bitmap, then scale and save. Both blurs work on imgGray in place,
        // so the Gaussian blur sees the median blur's output, and the threshold sees both.
        return Flowable.<String>create(emitter -> {
            Mat img = new Mat();
            // bitmapToMat produces a four-channel RGBA Mat, which is why the conversion below uses
            // COLOR_RGBA2GRAY.
            Utils.bitmapToMat(orgBitmap, img);
            Mat imgGray = new Mat();
            Imgproc.cvtColor(img, imgGray, Imgproc.COLOR_RGBA2GRAY);
            // The threshold writes to its own Mat. adaptiveThreshold below compares each pixel
            // with the mean of its 199 by 199 neighbourhood minus 21, giving 255 above that value
            // and 0 otherwise. For example, a neighbourhood mean of 180 gives a threshold of 159,
            // so 170 becomes white and 150 becomes black. The block size must be odd, which 199
            // is.
            Mat imgBinarization = new Mat();
            //中值滤波
            Imgproc.medianBlur(imgGray, imgGray, 5);
            //高斯滤波
            Imgproc.GaussianBlur(imgGray, imgGray, new Size(5, 5), 0);
            //自适应二值化方法
            Imgproc.adaptiveThreshold(imgGray, imgBinarization, 255,
                    Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 199, 21);

            // The bitmap takes the thresholded Mat's width and height because matToBitmap needs
            // matching sizes; it expands the single-channel result into ARGB_8888.
            Bitmap outBitmap = Bitmap.createBitmap(imgBinarization.width(),
                    imgBinarization.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(imgBinarization, outBitmap);
            // Native Mat memory is freed only after matToBitmap has copied the pixels out.
            // Releasing imgBinarization before that copy would leave nothing to convert.
            img.release();
            imgBinarization.release();
            imgGray.release();
            // The binarized bitmap is scaled with a 500 by 500 target before saving, and the
            // emitted path points to that saved file.
            String path = MediaFileUtil.saveBitmapWithTimestamp(
                    ImageLoader.getInstance().scaleBitmap(outBitmap, 500, 500),
                    CacheDirProvider.getInstance().getExternalCachePath(context));//存在本地文件夹
            emitter.onNext(path);
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }

    /**
     * Sends the fixed "01" with userIdentifyId, matching getSealTypes in the other seal models.
     */
    @Override
    public Flowable<List<SealTypeBean>> getSealTypes(String userIdentifyId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getSealTypes("01", userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
