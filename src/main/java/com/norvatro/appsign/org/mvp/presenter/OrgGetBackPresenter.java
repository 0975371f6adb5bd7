/*
 * Submits a request to get an account back, either for an organization or for one of its groups,
 * through the OrgRegisterCreateApi model. uploadTrustAndGetBack is the combined path: it uploads
 * one file through the public service, takes the first returned file id as trustIds, then calls
 * getBackByOrg or getBackByGroup. On success both submit methods open the get-back review page and
 * finish the current activity. On failure they keep the screen open and show a confirm dialog.
 */
package com.norvatro.appsign.org.mvp.presenter;

import constant.ApplyType;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterCreateApi;
import app.org.api2.OrgAuthBaseView;

import router.Router;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgGetBackPresenter extends BasePresenter<OrgRegisterCreateApi, OrgAuthBaseView> {
    public OrgGetBackPresenter(OrgRegisterCreateApi model, OrgAuthBaseView rootView) {
        super(model, rootView);
    }

    /**
     * 机构申请拿回账户
     */
    public void getBackByOrg(String orgId, String manageName, String manageId, String trustIds, String reason) {
        // The org path sends the manager name and id along with trustIds and reason, and its
        // review page gets no group extra.
        addSubscribe(mModel.submitRegister(orgId, manageName, manageId, trustIds, reason)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        // Navigation starts before finish(), so the review page opens with orgId
                        // and fromType ORG while this screen closes.
                        Router.getInstance()
                                .build("/org/OrgGetBackReviewActivity")
                                .withSerializable("orgId", orgId)
                                .withString("fromType", ApplyType.ORG)
                                .navigation();
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 机构组申请拿回账户
     */
    public void getBackByGroup(String orgId, String group, String trustIds, String reason) {
        // The group path calls the model's loadRegister with the group in place of the manager
        // fields, and adds both the group and fromType GROUP to the review-page extras.
        addSubscribe(mModel.loadRegister(orgId, group, trustIds, reason)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        Router.getInstance()
                                .build("/org/OrgGetBackReviewActivity")
                                .withSerializable("orgId", orgId)
                                .withString("group", group)
                                .withString("fromType", ApplyType.GROUP)
                                .navigation();
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    public void uploadTrustAndGetBack(String filePath, String fromType, String orgId, String group, String manageName, String manageId, String reason) {
        // The upload type follows fromType: GROUP uses the group-manager type, and any other
        // value, including ORG, uses the main-manager type.
        String type = ApplyType.GROUP.equals(fromType)?"orgGroupManagerRetrieveTrust":"orgMainManagerRetrieveTrust";
        UploadBatchBody body = new UploadBatchBody(filePath, type, "");

        addSubscribe(ZTBServiceProvider.getInstance()
                .getPublicService()
                .uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> fileResultBeans) {
                        // Only the first upload result is used, so the list must hold at least one
                        // element. fromType ORG goes to getBackByOrg, and every other value goes
                        // to getBackByGroup, where manageName and manageId are not sent.
                        if (ApplyType.ORG.equals(fromType)){
                            getBackByOrg(orgId, manageName, manageId, fileResultBeans.get(0).getFileId(), reason);
                        } else {
                            getBackByGroup(orgId, group, fileResultBeans.get(0).getFileId(), reason);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden here only when the upload fails; after a successful
                        // upload, the submit call's callbacks hide it.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
