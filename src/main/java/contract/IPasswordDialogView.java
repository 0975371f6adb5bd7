package contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseLoadingView;

/**
 * The bridge screen that checks the certificate PIN or the face for a mini program.
 */
public interface IPasswordDialogView extends BaseLoadingView {

    void startFaceVerify(FaceVerifyBean faceVerifyBean);

    void dismissPasswordDialog();

    void showForgetPasswordPrompt(String message);

    void showCertPasswordError(String message);

    void showNoCertPasswordDialog();

    void onFaceResult(CommonBean result);

    void onFaceFailed(String message);

    void onSmsCodeSent(SmsBean response);

    void onPasswordFailed();

    void onPasswordVerified(String certId);
}
