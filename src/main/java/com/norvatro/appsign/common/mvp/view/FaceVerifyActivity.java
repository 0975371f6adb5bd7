/*
 * Runs face verification, then either completes real-name certification or continues a
 * phone-change flow, with fromType 2 choosing the phone-change branch at each step. A debounced
 * tap asks for camera permission; once it is granted, startVerify sends the name, the ID number
 * and the SDK meta info to the presenter. The presenter answers in onCertifyInfo with a certify
 * id, which goes to the face SDK. On SDK code 1000 the presenter either submits the certification,
 * answered in onCertifyResult, or checks the phone change, answered in onModifyPhoneResult. A
 * successful certification fetches the user info, which arrives in onAuthSuccess.
 */
package com.norvatro.appsign.common.mvp.view;

import android.Manifest;
import android.view.View;

import app.binding.CommonActivityFaceVerifyBinding;

import app.AppHelper;
import app.PermissionHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.mvp.model.FaceVerifyModel;
import com.norvatro.appsign.common.mvp.presenter.FaceVerifyPresenter;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import event.EventBusHelper;
import event.EventMessage;

import mvp.IFaceVerifyView;

import router.Router;

/**
 * 人脸核身
 */
@Route(path = "/public/FaceVerifyActivity")
public class FaceVerifyActivity extends ZTBBaseActivity<FaceVerifyPresenter> implements IFaceVerifyView {

    CommonActivityFaceVerifyBinding binding;

    @Autowired
    UserInfo userInfo;
    @Autowired
    int fromType;
    @Autowired
    String faceType;
    @Autowired
    String realName;
    @Autowired
    String idNumber;
    @Autowired
    String modifyId;

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
    }

    @Override
    public void initData() {
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityFaceVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new FaceVerifyPresenter(new FaceVerifyModel(), this);
    }

    @Override
    public void initListener() {
        // Debouncing drops repeated taps within a short window, so one press starts one permission
        // request.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.tvNext, this::onVerifyClick);
    }

    private void onVerifyClick(View view) {
        requestCameraPermission();
    }

    private void showVerifyError(ZIMResponse zimResponse) {
        String errorMessage;
        // Maps the SDK result code to a message; any code not listed falls back to the init_failed
        // string.
        switch (zimResponse.code) {
            case 1003:
                errorMessage = getString(R.string.cancel_auth);
                break;
            case 2002:
                errorMessage = getString(R.string.network_error);
                break;
            case 2003:
                errorMessage = getString(R.string.device_time_error);
                break;
            case 2006:
                errorMessage = getString(R.string.name_and_card_nor_match);
                break;
            default:
                errorMessage = getString(R.string.init_failed);
        }
        showMessage(errorMessage);
    }

    private void startVerify() {
        // The loading indicator spans the presenter round trip and the SDK verification; in this
        // class it is hidden only when the SDK code is not 1000.
        showLoading();
        String metaInfo = ZIMFacade.getMetaInfos(mContext);
        if (fromType == 2) {
            mPresenter.initFaceVerify(realName, idNumber, metaInfo , "02", faceType);
        } else {
            mPresenter.initFaceVerify(userInfo.getRealName(), userInfo.getIdNumber(), metaInfo,"01", faceType);
        }
    }

    private void requestCameraPermission() {
        PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startVerify();
            }

            @Override
            public void onDenied() {
                // On denial, verification is not started and the permission is passed to
                // AppHelper.checkPermission instead.
                AppHelper.checkPermission(mContext, Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    public void onCertifyInfo(FaceVerifyBean bean) {
        String certifyId = bean.getCertifyId();
        // The certify id from the init response is reused in the follow-up presenter call, so both
        // steps refer to the same verification.
        ZIMFacadeBuilder.create(mContext).verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // 验证成功，开始核身认证
                if (zimResponse.code == 1000) {
                    if (fromType == 2) {
                        mPresenter.verifyModifyPhone(certifyId, "02", modifyId, faceType);
                    } else {
                        mPresenter.submitCertify(userInfo, faceType, certifyId, "01");
                    }
                } else {
                    hideLoading();
                    showVerifyError(zimResponse);
                }
                return true;
            }
        });
    }

    @Override
    public void onCertifyResult(CommonBean bean) {
        // Success fetches fresh user info; a manual-service status of "01" sends userInfo to the
        // certification commit screen and closes; anything else shows the server message and stays
        // open.
        if (bean.isSuccess()) {
            mPresenter.getUserInfo();
        } else if ("01".equals(bean.getManualServiceStatus())) {
            Router.getInstance().build("/user/CertificationCommitActivity")
                    .withSerializable("userInfo", userInfo)
                    .navigation();
            finish();
        } else {
            showMessage(bean.getMessage());
        }
    }

    @Override
    public void onModifyPhoneResult(CommonBean bean) {
        if (bean.isSuccess()) {
            Router.getInstance().build("/user/ModifyPhoneActivity")
                    .withString("modifyId", modifyId)
                    .withInt("fromType", 3)
                    .navigation();

            // Posts a "finish" event before closing, so subscribers to that key can react.
            EventBusHelper.getInstance().post(new EventMessage("finish", null));
            finish();
        } else if ("01".equals(bean.getManualServiceStatus())) {
            // This manual-service branch opens the upload screen with the fixed identity type "00"
            // and the localized ID card label.
            Router.getInstance().build("/user/UploadRetrieveFileActivity")
                    .withString("modifyId", modifyId)
                    .withString("identityType", "00")
                    .withString("identityTypeValue", getString(R.string.id_card))
                    .withString("realName", realName)
                    .navigation();
            finish();
        } else {
            showMessage(bean.getMessage());
        }
    }

    @Override
    public void onAuthSuccess(UserInfo info) {
        // Stores the fetched info in the shared user service before navigating to the success
        // screen.
        ZTBServiceProvider.getInstance().getUserService().setUserInfo(info);
        Router.getInstance().build("/user/AuthSuccessActivity").navigation();

        EventBusHelper.getInstance().post(new EventMessage("finish", null));
        finish();
    }

}
