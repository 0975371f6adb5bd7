/*
 * Model behind the upload seal screen; every call returns an RxJava Flowable that works only once
 * subscribed, covering seal types, existing-seal info, storing the chosen image, checking it by
 * OCR and the authorisation check.
 */
package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealOCRBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Seal types, whether one is made, checking and saving the uploaded image, and making the seal.
 */
public interface IOrgUploadSealModel extends BaseApi {

    Flowable<List<SealTypeBean>> getSealTypes(String userIdentifyId);

    Flowable<OrgSealMadeBean> getMadeSeal(String blessSignAppId, String certType);

    /**
     * Takes the original Bitmap and emits a String that the later OCR call can take as its image
     * content.
     */
    Flowable<String> uploadSealImage(Activity activity, Bitmap orginBitmap);

    /**
     * The image is passed as string content, together with the user's identity id and vid.
     */
    Flowable<SealOCRBean> ocrScan(String imageContent, String userIdentifyId, String userVid);

    Flowable<AuthExpiredResult> checkAuth(String blessSignAppId, String userVid, String userIdentifyId, String accessCode);
}
