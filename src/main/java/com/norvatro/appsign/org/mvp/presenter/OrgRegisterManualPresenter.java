/*
 * Backs a manual org registration form in two steps. First, uploadLicenseImages sends the license
 * and both legal-person ID images in one batch and returns the upload results to the view. Then
 * submitManualRegister posts the form fields through the model. A successful submit opens the
 * basic-info review screen with the new org id and closes the register, guide and current screens.
 * Neither method shows loading itself; both hide it on failure, and the submit also hides it on
 * success.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterGuideActivity;

import app.org.api2.OrgRegisterManualModel2;
import app.org.api2.UploadFilesView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import router.Router;

public class OrgRegisterManualPresenter extends BasePresenter<OrgRegisterManualModel2, UploadFilesView> {
    public OrgRegisterManualPresenter(OrgRegisterManualModel2 model, UploadFilesView rootView) {
        super(model, rootView);
    }

    public void uploadLicenseImages(String licensePath, String legalFrontPath, String legalSidePath) {
        // Each image is tagged with its own type key, and the third argument is empty for all
        // three; the resulting list is passed unchanged to showUploadedFiles.
        UploadBatchBody business = new UploadBatchBody(licensePath, "businessLicense", "");
        UploadBatchBody front = new UploadBatchBody(legalFrontPath, "legalIdCardFront", "");
        UploadBatchBody side = new UploadBatchBody(legalSidePath, "legalIdCardSide", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(business, front, side)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // Loading is left as it is on success; only a failure hides it.
                        mRootView.showUploadedFiles(uploadFileResultBeans);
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

    public void submitManualRegister(String orgName, String licenseNumber,
                                     String legalName, String legalIdNumber, String legalContactNumber,
                                     String orgAddr, String mainLinkName, String linkNumber,
                                     String orgDescription, String orgData) {
        // Both codes are fixed for every manual registration and are not taken from the form.
        String businessNature = "00";
        String orgLinkType = "01";
        // The model's argument order places the fixed codes between form fields: businessNature
        // comes right after licenseNumber, and orgLinkType right after mainLinkName. Any change to
        // the parameters must keep this layout.
        addSubscribe(mModel.registerBaseInfo(orgName, licenseNumber, businessNature, legalName, legalIdNumber, legalContactNumber,
                orgAddr, mainLinkName, orgLinkType, linkNumber, orgDescription, orgData).subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
            @Override
            public void onNext(OrgRegisterBean orgRegisterBean) {
                mRootView.hideLoading();
                Router.getInstance().build("/org/OrgRegisterBasicInfoReviewActivity")
                        .withString("orgId", orgRegisterBean.getOrgId()).navigation();
                // close the earlier register screens, then this one
                com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterActivity.class);
                com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
                mRootView.getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // A failed submit shows a confirm dialog instead of a short message, and the form
                // screen stays open.
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
