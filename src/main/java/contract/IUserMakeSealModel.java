package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Whether the user's seal is made, saving the captured preview and making the seal.
 */
public interface IUserMakeSealModel extends BaseApi {

    Flowable<OrgSealMadeBean> getUserMadeSeal();

    Flowable<ZTBHttpResult> submitSeal(String imageUrl, String userIdentifyId);

    Flowable<String> convertUserSeal(Activity activity, Bitmap bitmap);
}
