/*
 * Organisation certificate screen that collects a business licence image, the two sides of an ID
 * document and, only when the operator is not the legal representative, a signed authorisation
 * letter. initData asks the presenter for the organisation, and showOrgInfo decides whether the
 * authorisation tile is needed. Each tile opens the picker when empty or a preview when filled,
 * and a delete from the preview arrives as an event that clears that path. Submit checks the
 * images, compresses them on a background pool, and uploads them. showUploadedFiles then submits
 * the returned file ids, and showSaveSuccess opens the review screen and closes the registration
 * screens.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.OrgUploadCertificateBinding;

import android.text.TextUtils;
import android.view.View;

import app.org.api2.OrgInfoSaveView;

import app.util.ClickThrottle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgUploadCertificateModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUploadCertificatePresenter;

import event.EventMessage;

import app.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import picker.ImagePicker;

@Route(path = "/org/OrgUploadCertificateActivity")
public class OrgUploadCertificateActivity extends ZTBBaseLoadingPageActivity<OrgUploadCertificatePresenter> implements OrgInfoSaveView {

    /**
     * Set by the generated injector from the "orgId" extra. It is used to load the organisation,
     * build the template URL, submit the file ids and open the review screen.
     */
    @Autowired
    String orgId;

    private OrgUploadCertificateBinding binding;

    /**
     * Local image paths. A null or empty path means no image is chosen, so the tile opens the
     * picker; any other value makes the tile open a preview.
     */
    private String businessLicensePath, authorizationPath, faceImagePath, backImagePath;

    /**
     * Stays false until showOrgInfo runs, so until then the submit check also requires the
     * authorisation letter.
     */
    private boolean isOrgLegal;

    private String userId;

    @Override
    protected String getTitleText() {
        return "授权认证";
    }

    @Override
    protected View getContentView() {
        binding = OrgUploadCertificateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadCertificatePresenter(new OrgUploadCertificateModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initView() {
        // Read once here and used only in the template download URL.
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {
        showContent();
        binding.tvOrgName.setText(orgInfoBean.getOrgName()); // 机构名称
        binding.tvOrgCode.setText(orgInfoBean.getOrgCode());// 统一社会信用代码
        binding.tvLegalName.setText(orgInfoBean.getLegalRealName());   // 法定代表人姓名
        binding.tvLegalIdNumber.setText(orgInfoBean.getLegalIdNumber());    // 法定代表人身份证号
        // Only the exact code "01" counts as legal representative; any other value, including
        // null, requires the authorisation letter. The layout is only ever made visible here,
        // never hidden again.
        isOrgLegal = "01".equals(orgInfoBean.getIsOrgLegal());// 经办人是否为法定代表人/负责人
        if (!isOrgLegal) {
            binding.layoutAuthorization.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every tile follows the same steps: a rapid-click guard, then the picker when its path is
        // empty, else previewImage with its type code (3 licence, 4 authorisation, 1 face, 2
        // back).
        if (v.getId() == R.id.ivUploadBusiness) {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(businessLicensePath)) {
                ImagePicker.pickImage(mContext, this::onBusinessLicenseResult);
            } else {
                previewImage(3);
            }
        } else if (v.getId() == R.id.ivUploadCertificate) {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(authorizationPath)) {
                ImagePicker.pickImage(mContext, this::onAuthorizationResult);
            } else {
                previewImage(4);
            }
        } else if (v.getId() == R.id.ivUploadFace) {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(faceImagePath)) {
                ImagePicker.pickImage(mContext, this::onFaceResult);
            } else {
                previewImage(1);
            }
        } else if (v.getId() == R.id.ivUploadBack) {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(backImagePath)) {
                ImagePicker.pickImage(mContext, this::onBackResult);
            } else {
                previewImage(2);
            }
        } else if (v.getId() == R.id.tvDownloadAuth) {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            // orgId and userId are appended as they are, so a null value appears as "null" in the
            // query; the same URL serves as both the preview and the share address.
            String url = "https://server.example/appserver/common/getPdfTemplate?templateCode=orgMainManagerTrust&orgId=" + orgId + "&userId=" + userId;
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewPdfActivity")
                    .withString("previewUrl", url)
                    .withString("shareUrl", url)
                    .withString("title", "企业主管理员授权书")
                    .navigation();
        }
    }

    /**
     * Each pick callback keeps only the first returned path; result.get(0) throws
     * IndexOutOfBoundsException on an empty list.
     */
    private void onBusinessLicenseResult(List<String> result) {
        businessLicensePath = result.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, businessLicensePath, binding.ivUploadBusiness, R.mipmap.org_icon_upload_license_1);
    }

    private void onAuthorizationResult(List<String> result) {
        authorizationPath = result.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, authorizationPath, binding.ivUploadCertificate, com.norvatro.appsign.common.R.mipmap.icon_upload_authorization);
    }

    private void onFaceResult(List<String> result) {
        faceImagePath = result.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, faceImagePath, binding.ivUploadFace, com.norvatro.appsign.common.R.mipmap.icon_upload_face);
    }

    private void onBackResult(List<String> result) {
        backImagePath = result.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, backImagePath, binding.ivUploadBack, com.norvatro.appsign.common.R.mipmap.icon_upload_back);
    }

    @Override
    public void initListener() {
        binding.ivUploadBusiness.setOnClickListener(this);
        binding.ivUploadCertificate.setOnClickListener(this);
        binding.ivUploadFace.setOnClickListener(this);
        binding.ivUploadBack.setOnClickListener(this);
        binding.tvDownloadAuth.setOnClickListener(this);
        // The checks run in screen order and stop at the first missing image, so only one message
        // shows per tap; the authorisation image is checked only when isOrgLegal is false.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.btnSubmit, (v) -> {
                    if (TextUtils.isEmpty(businessLicensePath)) {
                        showMessage("请上传公司登记证");
                        return;
                    }
                    if (!isOrgLegal && TextUtils.isEmpty(authorizationPath)) {
                        showMessage("请上传企业主管理员授权书");
                        return;
                    }
                    if (TextUtils.isEmpty(faceImagePath)) {
                        showMessage("请上传证件照正面");
                        return;
                    }
                    if (TextUtils.isEmpty(backImagePath)) {
                        showMessage("请上传证件照反面");
                        return;
                    }
                    // The loading state is shown before the background work starts; it is not
                    // dismissed here.
                    showLoading();
                    // compress the selected images off the main thread, then upload them
                    ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<String>>() {
                        @Override
                        public List<String> doInBackground() throws Throwable {
                            List<String> paths = new ArrayList<>();
                            String p1 = compress(businessLicensePath);
                            // The legal-representative case keeps an empty string in slot 1, so
                            // the list always has four entries at fixed indexes.
                            String p2 = isOrgLegal ? "" : compress(authorizationPath);
                            String p3 = compress(faceImagePath);
                            String p4 = compress(backImagePath);
                            paths.add(p1);
                            paths.add(p2);
                            paths.add(p3);
                            paths.add(p4);
                            return paths;
                        }

                        @Override
                        public void onSuccess(List<String> paths) {
                            // Reorders the slots into the presenter's argument order: licence (0),
                            // face (2), back (3), authorisation (1), then an empty final argument.
                            mPresenter.uploadCertificates(paths.get(0), paths.get(2), paths.get(3), paths.get(1), "");
                        }
                    });
                }
        );
    }

    /**
     * Sends a single image to the preview screen at position 0. The tag sent with it comes back in
     * the delete event, and any type other than 1 to 3 falls through to the authorisation image.
     */
    private void previewImage(int requestType) {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (requestType == 1) {
            media.setPath(faceImagePath);
            selectList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) selectList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        } else if (requestType == 2) {
            media.setPath(backImagePath);
            selectList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) selectList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (requestType == 3) {
            media.setPath(businessLicensePath);
            selectList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) selectList)
                    .withInt("position", 0)
                    .withString("tag", "business")
                    .navigation();
        } else {
            media.setPath(authorizationPath);
            selectList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) selectList)
                    .withInt("position", 0)
                    .withString("tag", "certificate")
                    .navigation();
        }
    }

    /**
     * Handles deletes from the preview screen. Each tag matches the one previewImage sent;
     * resetting the path to "" makes the next tap open the picker again and restores the
     * placeholder image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage value) {
        // 删除预览图片
        if ("delete".equals(value.getType())) {
            String tag = value.getData().getString("tag");
            if ("back".equals(tag)) {
                backImagePath = "";
                binding.ivUploadBack.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_back);
            } else if ("face".equals(tag)) {
                faceImagePath = "";
                binding.ivUploadFace.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_face);
            } else if ("business".equals(tag)) {
                businessLicensePath = "";
                binding.ivUploadBusiness.setImageResource(R.mipmap.org_icon_upload_license_1);
            } else if ("certificate".equals(tag)) {
                authorizationPath = "";
                binding.ivUploadCertificate.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_authorization);
            }
        }
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> bean) {
        // The results come in the upload order: licence, face, back, then the authorisation, which
        // a legal-representative operator does not upload, so its id is sent empty.
        if (isOrgLegal) {
            // The list needs three entries in this branch and four in the other; the last three
            // arguments are empty in both.
            mPresenter.submitCertificate(orgId, bean.get(0).getFileId(), bean.get(1).getFileId(), bean.get(2).getFileId(), "", "", "", "");
        } else {
            mPresenter.submitCertificate(orgId, bean.get(0).getFileId(), bean.get(1).getFileId(), bean.get(2).getFileId(), bean.get(3).getFileId(), "", "", "");
        }
    }

    @Override
    public void showSaveSuccess() {
        showMessage("提交成功");
        // After opening the review screen with orgType "01", the three registration guide screens
        // and this one are finished, so they no longer sit on the back stack.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterReviewActivity").withString("orgId", orgId).withString("orgType", "01").navigation();
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgEIdRegisterNoticeActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterCreateGuideActivity.class);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the size-10 fixed pool that submit used, so compression still running
        // when the screen closes is cancelled along with it.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }
}
