/*
 * Supports updating an organisation's authorisation: it loads the current auth time, registers the
 * organisation through the bound OrgRegisterApi, and uploads one supporting file. The auth time
 * and the upload use shared services from ZTBServiceProvider, while registration uses mModel.
 * Every call is registered through addSubscribe, and its outcome is reported to the RegisterView.
 * Errors from any of the three calls are converted by handleException and shown as a message.
 */
package com.norvatro.appsign.org.mvp.presenter;

import constant.ApplyType;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterApi;
import app.org.api2.RegisterView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUpdateAuthPresenter extends BasePresenter<OrgRegisterApi, RegisterView> {
    public OrgUpdateAuthPresenter(OrgRegisterApi registerApi, RegisterView registerView) {
        super(registerApi, registerView);
    }

    /**
     * Same lookup as OrgSetManagerPresenter.loadAuthTime, except that a failure here is reported
     * through showMessage.
     */
    public void loadAuthTime(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(orgId)
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail detail) {
                        mRootView.showAuthTime(detail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Sends the six fields in the given order to registerOrg and passes the returned
     * OrgRegisterBean to showRegisterResult. Both outcomes call hideLoading, but the loading state
     * is not shown in this method.
     */
    public void registerOrg(String orgId, String orgName, String username, String idNum, String idType, String authId) {
        addSubscribe(mModel.registerOrg(orgId, orgName, username, idNum, idType, authId)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        mRootView.hideLoading();
                        mRootView.showRegisterResult(orgRegisterBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void uploadAuthFile(String path, String actionType) {
        // Picks the upload type tag from actionType. For example, SEAL_TRUST gives
        // orgLegalSealTrust and WAIT_TASK gives waitTask. Any other value gives legalCertificate,
        // and because the constants are on the left of equals, a null actionType falls through to
        // that default as well.
        String type = ApplyType.SEAL_TRUST.equals(actionType) ? "orgLegalSealTrust" : ApplyType.WAIT_TASK.equals(actionType) ? "waitTask" : "legalCertificate";
        UploadBatchBody body = new UploadBatchBody(path, type, "");
        // Uploads only the one file at path. The result list goes as a whole to showUploadedFiles.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> retFiles) {
                        mRootView.showUploadedFiles(retFiles);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
