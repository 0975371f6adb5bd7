/*
 * Runs the licence step of organisation registration. It loads existing organisation info, saves
 * the licence and certificate fields through the bound OrgInfoRegisterApi, and uploads the
 * certificate and seal-trust files through the public service from ZTBServiceProvider. Each method
 * starts its own subscription, registered through addSubscribe. All failures are converted by
 * handleException and shown as a message after loading is hidden.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgInfoRegisterApi;
import app.org.api2.OrgInfoRegisterView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUploadLicensePresenter extends BasePresenter<OrgInfoRegisterApi, OrgInfoRegisterView> {
    public OrgUploadLicensePresenter(OrgInfoRegisterApi orgInfoRegisterApi, OrgInfoRegisterView orgInfoRegisterView) {
        super(orgInfoRegisterApi, orgInfoRegisterView);
    }

    /**
     * Fetches the organisation by id from the model and shows the result through showOrgInfo.
     */
    public void loadOrgInfo(String id) {
        addSubscribe(mModel.loadOrgInfo(id).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean info) {
                mRootView.hideLoading();
                mRootView.showOrgInfo(info);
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

    /**
     * Sends the six fields in order to saveOrgRegister. The returned OrgRegisterBean goes to
     * showOrgRegister, not to showRegisterResult as in OrgUpdateInfoPresenter.
     */
    public void submitLicense(String id, String orgName, String orgLicense,
                              String certOwner, String certType, String certNo) {
        addSubscribe(mModel.saveOrgRegister(id, orgName, orgLicense, certOwner, certType, certNo)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgRegister(orgRegisterBean);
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

    /**
     * Uploads two files in one batch. The path gets legalCertificate and sealPath gets
     * orgLegalSealTrust, the same tags that uploadAuthFile in OrgUpdateAuthPresenter picks for its
     * default and SEAL_TRUST cases.
     */
    public void uploadLicenseFiles(String path, String sealPath) {
        UploadBatchBody uploadBatchBody2 = new UploadBatchBody(path, "legalCertificate", "");
        UploadBatchBody uploadBatchBody3 = new UploadBatchBody(sealPath,"orgLegalSealTrust", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(uploadBatchBody2, uploadBatchBody3)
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
