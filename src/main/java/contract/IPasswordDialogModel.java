package contract;

import android.content.ContentResolver;
import android.net.Uri;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The checks a mini program asks the app to make: face verification, and the copy of a picked file.
 */
public interface IPasswordDialogModel extends BaseApi {

    Flowable<CommonBean> describeFaceVerify(String certifyId, String sceneType, String verifyType);

    Flowable<FaceVerifyBean> initFaceVerify(String metaInfo, String sceneType, String verifyType);

    /**
     * Copies the picked document into destPath and emits that path.
     */
    Flowable<String> transformWechatFile(ContentResolver contentResolver, Uri uri, String destPath);
}
