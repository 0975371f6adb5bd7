/*
 * Edits an organisation's registration details and uploads its three identity documents. Detail
 * changes go through the bound OrgRegisterDetailApi. Uploads use the public service from
 * ZTBServiceProvider. Both calls are registered through addSubscribe, and both send failures
 * through handleException to showMessage.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterDetailApi;
import app.org.api2.OrgRegisterUploadView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUpdateInfoPresenter extends BasePresenter<OrgRegisterDetailApi, OrgRegisterUploadView> {
    public OrgUpdateInfoPresenter(OrgRegisterDetailApi detailApi, OrgRegisterUploadView detailView) {
        super(detailApi, detailView);
    }

    /**
     * Passes all nine fields, in declaration order, to registerOrgDetail. The argument order has
     * to match that model method. The resulting OrgRegisterBean is shown through
     * showRegisterResult, with loading hidden first.
     */
    public void updateOrgInfo(String id, String orgName, String contract, String manager,
                              String managerIdNum, String managerIdType,
                              String orgUsc, String orgAddress, String email) {
        addSubscribe(mModel.registerOrgDetail(id, orgName, contract, manager, managerIdNum, managerIdType, orgUsc, orgAddress, email)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterDetail) {
                        mRootView.hideLoading();
                        mRootView.showRegisterResult(orgRegisterDetail);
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
     * Tags each path with its document type: businessLicense for the organisation file,
     * legalIdCardFront and legalIdCardSide for the manager's two card images. All three are sent
     * in one uploadFiles call, so a single failure reaches onError once for the whole batch.
     */
    public void uploadOrgFiles(String orgFilePath, String managerFrontFilePath, String managerSideFilePath) {
        UploadBatchBody uploadBatchBody = new UploadBatchBody(orgFilePath, "businessLicense", "");
        UploadBatchBody uploadBatchBody2 = new UploadBatchBody(managerFrontFilePath, "legalIdCardFront", "");
        UploadBatchBody uploadBatchBody3 = new UploadBatchBody(managerSideFilePath,"legalIdCardSide", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(uploadBatchBody,
                uploadBatchBody2, uploadBatchBody3)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> retFiles) {
                        // The full result list goes to the view. Matching each entry to one of the
                        // three files happens outside this method.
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
