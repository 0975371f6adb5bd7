/*
 * Model behind the photographed organisation seal: seal types and existing-seal info, two image
 * steps that emit String results, an OCR check and the authorisation check. Each step returns a
 * Flowable and runs only when it is subscribed.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealOCRBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Seal types, whether one is made, extracting the seal from a photo, checking it and making it.
 */
public interface ScanSealModel extends BaseApi {

    Flowable<List<SealTypeBean>> getSealTypes(String userIdentifyId);

    Flowable<OrgSealMadeBean> getMadeSeal(String blessSignAppId, String certType);

    /**
     * Takes a Context and the photographed Bitmap and emits a String result.
     */
    Flowable<String> binarizeImage(Context context, Bitmap orgBitmap);

    /**
     * Takes an Activity, an int colour and a file path, and emits a String result.
     */
    Flowable<String> convertScanImage(Activity activity, int color, String path1);

    Flowable<SealOCRBean> ocrScan(String imageContent, String userIdentifyId, String userVid);

    Flowable<AuthExpiredResult> checkAuth(String blessSignAppId, String userVid, String userIdentifyId, String accessCode);
}
