/*
 * Model behind the personal photographed seal: seal types, making a binary image for the chosen
 * seal type, existing-seal info for the user's org number, removing the white background and
 * applying. Each call returns a Flowable that runs on subscription.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Seal types, whether the user's seal is made, extracting it from a photo and making it.
 */
public interface UserScanSealModel2 extends BaseApi {

    Flowable<List<SealTypeBean>> getSealTypes();

    /**
     * The seal type is passed along with the source Bitmap, and the call emits a String result.
     */
    Flowable<String> binarizeSealImage(Context context, Bitmap sourceBitmap, String sealType);

    Flowable<OrgSealMadeBean> getOrgSealMade(String userOrgNo);

    /**
     * Takes an Activity, an int colour and a save path, and emits a String result.
     */
    Flowable<String> removeWhiteBackground(Activity context, int color, String saveFilePath);

    Flowable<ZTBHttpResult> applyScanSeal(String orgNo, String sealType);
}
