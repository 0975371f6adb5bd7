/*
 * Chains a face verification request to the server, the face SDK's on-device check and a final
 * registration submit. startFaceVerify gets a certify id from the user service and hands it to
 * ZIMFacadeBuilder. Only on the SDK's 1000 response code does it call submitVerifiedRegister with
 * that id and the org id. Any other code hides loading and shows a message chosen by
 * showVerifyError. On success, the register-success screen opens, and both this screen and
 * OrgRegisterTypeSelectActivity are closed.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterTypeSelectActivity;

import app.org.api2.OrgBaseView;
import app.org.api2.SimpleRequestApi;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import router.Router;

/**
 * Handles legal person face verification and registration submission.
 */
public class OrgRegisterLegalVerifyFacePresenter extends BasePresenter<SimpleRequestApi, OrgBaseView> {

    public OrgRegisterLegalVerifyFacePresenter(SimpleRequestApi model, OrgBaseView rootView) {
        super(model, rootView);
    }

    public void startFaceVerify(String userName, String userIdCard, String orgCode,
                                String mobilePhone, String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getUserService()
                .faceVerify(userName, userIdCard, orgCode, mobilePhone, "02")
                .subscribeWith(new DisposableSubscriber<FaceVerifyBean>() {
                    @Override
                    public void onNext(FaceVerifyBean faceVerifyBean) {
                        // The certify id from the server response starts the SDK check and, on
                        // success, is the value submitted together with the org.
                        ZIMFacadeBuilder.create(mRootView.getActivity()).verify(faceVerifyBean.getCertifyId(), true, new ZIMCallback() {
                            @Override
                            public boolean response(ZIMResponse response) {
                                if (response.code == 1000) {
                                    submitVerifiedRegister(faceVerifyBean.getCertifyId(), orgId);
                                } else {
                                    mRootView.hideLoading();
                                    showVerifyError(response);
                                }
                                // The callback returns true for every response code.
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void showVerifyError(ZIMResponse response) {
        String msg;
        // Each of the four listed codes gets its own fixed text, and any other code falls to the
        // default text.
        switch (response.code) {
            case 1003:
                msg = "取消认证";
                break;
            case 2006:
                msg = "姓名和身份证不一致，请确认后重新操作";
                break;
            case 2002:
                msg = "网络错误，请重试";
                break;
            case 2003:
                msg = "设备时间设置不对";
                break;
            default:
                msg = "初始化失败，请重试";
                break;
        }

        mRootView.showMessage(msg);
    }

    // Face verification succeeded; submit the certify id for the org
    private void submitVerifiedRegister(String certifyId, String orgId) {
        addSubscribe(mModel.submitRequest(certifyId, orgId)
                .subscribeWith(new DisposableSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // Success does not hide loading; it navigates with the org id and then
                        // finishes this screen.
                        Router.getInstance().build("/org/OrgRegisterSuccessActivity")
                                .withString("orgId", orgId)
                                .navigation();
                        mRootView.getActivity().finish();
                        // OrgRegisterTypeSelectActivity is also closed by class through
                        // ActivityUtils, alongside this activity.
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterTypeSelectActivity.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // If the submit fails, this screen stays open with loading hidden and
                        // shows the handled exception text.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
