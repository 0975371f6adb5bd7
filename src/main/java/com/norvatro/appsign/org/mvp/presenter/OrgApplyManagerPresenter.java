/*
 * Submits the main manager's name and id number for an organization, and uploads the manager's
 * trust document image. Both calls report results to the view. Submit errors open a confirm
 * dialog, while upload errors show a plain message.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.org.api2.CommonApi;
import app.org.api2.CommonView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgApplyManagerPresenter extends BasePresenter<CommonApi, CommonView> {

    public OrgApplyManagerPresenter(CommonApi commonApi, CommonView commonView) {
        super(commonApi, commonView);
    }

    public void submitManagerInfo(String orgId, String managerName, String managerIdNo) {
        // The three values go to requestCommon in this order, and all are Strings, so the model's
        // parameter order must match. Success leaves the loading indicator alone; only the error
        // path hides it.
        addSubscribe(((CommonApi) mModel).requestCommon(orgId, managerName, managerIdNo).subscribeWith(new DisposableSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean orgInfoBean) {
                mRootView.showCommonResult(orgInfoBean);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void uploadManagerTrust(String imagePath) {
        // Sends one body with the fixed key "applyMainManagerTrust" and an empty third argument.
        // The view gets whatever list uploadFiles returns for that single body.
        UploadBatchBody businessBody = new UploadBatchBody(imagePath, "applyMainManagerTrust", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(businessBody).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
            @Override
            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                mRootView.showUploadedFiles(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
