/*
 * Runs the certificate step of organisation registration. It loads the stored organisation info,
 * saves edited certificate details through the bound OrgInfoUpdateApi, and uploads the supporting
 * documents through the public service from ZTBServiceProvider. The three methods are independent
 * calls, each registered through addSubscribe. Errors from all three follow the same path: loading
 * is hidden, then the text from handleException is shown as a message.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.org.api2.OrgInfoSaveView;
import app.org.api2.OrgInfoUpdateApi;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUploadCertificatePresenter
        extends BasePresenter<OrgInfoUpdateApi, OrgInfoSaveView> {
    public OrgUploadCertificatePresenter(OrgInfoUpdateApi updateApi, OrgInfoSaveView saveView) {
        super(updateApi, saveView);
    }

    /**
     * Loads the organisation by id from the model and hands the OrgInfoBean to showOrgInfo.
     */
    public void loadOrgInfo(String id) {
        addSubscribe(mModel.loadOrgInfo(id)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean bean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(bean);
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
     * Forwards the eight fields, in declaration order, to updateOrgInfo. The model's parameter
     * order must match this order.
     */
    public void submitCertificate(String orgId, String orgName,
                                  String orgLicense, String certificateOwner,
                                  String certificateType, String certificateId,
                                  String registerAddress, String bank) {
        addSubscribe(mModel.updateOrgInfo(orgId, orgName, orgLicense,
                certificateOwner, certificateType, certificateId, registerAddress, bank)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    // The ZTBHttpResult body is not read. Any emitted result alone triggers
                    // showSaveSuccess.
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showSaveSuccess();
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
     * Builds one body per document with the same type tags used elsewhere in these presenters:
     * businessLicense, legalIdCardFront, legalIdCardSide, legalCertificate and orgLegalSealTrust.
     * All five go up together in one uploadFiles call.
     */
    public void uploadCertificates(String orgLicense, String certFront,
                                   String certBack, String authCert, String authSeal) {
        UploadBatchBody orgBody = new UploadBatchBody(orgLicense, "businessLicense", "");
        UploadBatchBody idCFront = new UploadBatchBody(certFront, "legalIdCardFront", "");
        UploadBatchBody idCBack = new UploadBatchBody(certBack, "legalIdCardSide", "");
        UploadBatchBody cCert = new UploadBatchBody(authCert, "legalCertificate", "");
        UploadBatchBody cSeal = new UploadBatchBody(authSeal, "orgLegalSealTrust", "");

        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .uploadFiles(orgBody, idCFront, idCBack, cCert, cSeal)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> list) {
                        // Unlike the error path, success does not touch the loading state. The
                        // list is handed to the view as returned.
                        mRootView.showUploadedFiles(list);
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
