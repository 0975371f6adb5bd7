package mvp;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.contract.UserInfo;

import base.BaseLoadingView;

/**
 * The face check screen: the started check, the certification and phone-change results, and the
 * refreshed user after a passed certification.
 */
public interface IFaceVerifyView extends BaseLoadingView {

    void onCertifyInfo(FaceVerifyBean bean);

    void onCertifyResult(CommonBean bean);

    void onModifyPhoneResult(CommonBean bean);

    void onAuthSuccess(UserInfo info);
}
