/*
 * Model behind the template seal screen; each call returns an RxJava Flowable, so nothing runs
 * until a caller subscribes, and results come back as seal types, existing-seal info, a saved
 * preview's string result and an authorisation check.
 */
package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Seal types, whether one is made, saving the captured preview and making the seal.
 */
public interface IOrgMakeSealModel extends BaseApi {

    Flowable<List<SealTypeBean>> getSealTypes(String userIdentifyId);

    Flowable<OrgSealMadeBean> getMadeSeal(String blessSignAppId, String certType);

    /**
     * Takes the screen's Activity with the captured Bitmap and a file name, and emits a single
     * String result.
     */
    Flowable<String> saveSealImage(Activity activity, Bitmap bitmap, String fileName);

    /**
     * The AuthExpiredResult's code can be compared with the ApplyType expiry codes.
     */
    Flowable<AuthExpiredResult> checkAuth(String blessSignAppId, String userVid, String userIdentifyId, String accessCode);
}
