package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Whether the user's seal is made, saving the signature and making the seal from it.
 */
public interface UserSignModel2 extends BaseApi {

    Flowable<OrgSealMadeBean> getSealMadeInfo();

    Flowable<String> makeSealFromBitmap(Activity context, Bitmap bitmap);

    Flowable<ZTBHttpResult> applySignature(String userOrgNo);
}
