/*
 * Collects the user's identity photos, uploads them, and then submits certification with the file
 * ids that come back. onSubmitClick checks the chosen paths and compresses them on a background
 * pool, then asks the presenter to upload them. The presenter replies through showUploadResult,
 * which calls submitCertification; showUploadCommonResult then either reloads the certified user
 * info or shows a dialog. The three path fields are set by the picker and cleared by "delete"
 * events from the preview screen. verifyMode is worked out from the identity type and decides
 * which screen showUploadUserInfo opens at the end.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.mvp.model.CertificationCommitModel;
import com.norvatro.appsign.user.mvp.presenter.CertificationCommitPresenter;

import java.util.ArrayList;
import java.util.List;

import app.user.binding.CertificationCommitBinding;
import cache.UserInfoCache;
import app.ui.contract.UploadView;
import event.EventMessage;
import app.ImageLoader;
import picker.ImagePicker;
import app.util.ClickThrottle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 补充认证资料
 */
@Route(path = "/user/CertificationCommitActivity")
public class CertificationCommitActivity extends ZTBBaseLoadingPageActivity<CertificationCommitPresenter> implements UploadView {

    private CertificationCommitBinding binding;

    /**
     * An empty string means no photo is chosen yet. Each tap handler opens the picker while its
     * path is empty and opens the preview once it is set.
     */
    private String facePath = "";
    private String backPath = "";
    private String holdPath = "";
    /**
     * Recomputed from the identity type in onResume and again in onSubmitClick, and forced to "01"
     * when the user accepts the manual-review dialog.
     */
    private String verifyMode = "00";//00 实时认证 01 人工审核
    /**
     * Set only in the non-"00" branch of showUploadResult. onManualReviewConfirmed reuses it so it
     * can resubmit without uploading again.
     */
    private String faceFileId;
    private String backFileId;
    /**
     * Filled from the "userInfo" Intent extra. onResume, the submit checks, the compression task
     * and showUploadResult all read its identity type.
     */
    @Autowired
    UserInfo userInfo;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.user.R.string.user_upload_id_photo);
    }

    @Override
    protected View getContentView() {
        binding=CertificationCommitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CertificationCommitPresenter(new CertificationCommitModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.faceImage.setOnClickListener(view -> {
            onFacePhotoClick(view);
        });
        binding.backImage.setOnClickListener(view -> {
            onBackPhotoClick(view);
        });
        binding.holdImage.setOnClickListener(view -> {
            onHoldPhotoClick(view);
        });
        // Debounced so that repeated taps on submit do not start overlapping compress-and-upload
        // runs.
        ClickUtils.applySingleDebouncing(binding.submitText, view -> {
            onSubmitClick(view);
        });
    }

    @Override
    public void initView() {
        showContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Identity type "00" shows the back-photo slot and the manual-review label. "99" hides
        // that slot but still uses manual review, and any other value hides it and uses immediate
        // verification. Because this runs in onResume, it is applied again after returning from
        // the preview screen.
        if ("00".equals(userInfo.getIdentityType())) {
            verifyMode = "01";
            binding.uploadBackLayout.setVisibility(View.VISIBLE);
            binding.submitText.setText(com.norvatro.appsign.user.R.string.user_submit_manual_review);
        } else if ("99".equals(userInfo.getIdentityType())) {
            binding.uploadBackLayout.setVisibility(View.GONE);
            verifyMode = "01";
            binding.submitText.setText(com.norvatro.appsign.user.R.string.user_submit_manual_review);
        } else {
            binding.uploadBackLayout.setVisibility(View.GONE);
            verifyMode = "00";
            binding.submitText.setText(R.string.verify_now);
        }

        // Builds the hint as a prefix string, then the user's real name in the common blue colour,
        // then a suffix string.
        SpanUtils.with(binding.uploadHintText)
                .append(getString(com.norvatro.appsign.user.R.string.user_please_upload))
                .append(userInfo.getRealName())
                .setForegroundColor(ContextCompat.getColor(this, R.color.blue_common))
                .append(getString(com.norvatro.appsign.user.R.string.user_self_id_photo))
                .create();
    }

    private void onFacePhotoClick(View view) {
        // Photo taps are guarded by ClickThrottle because, unlike the submit button, they are not
        // wired through ClickUtils debouncing.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (TextUtils.isEmpty(facePath)) {
            // Keeps only the first picked path, so the picker is expected to return at least one
            // entry when it calls back.
            ImagePicker.pickImage(mContext,new ImagePicker.OnPickListener() {
                @Override
                public void onPicked(List<String> result) {
                    facePath = result.get(0);
                    ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, facePath, binding.faceImage, R.mipmap.icon_upload_face);
                }
            });
        } else {
            // Once a photo is chosen, a tap opens the preview instead. A delete there comes back
            // through onEventBus and returns this slot to pick mode.
            previewPhoto(1);
        }

    }

    private void onBackPhotoClick(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (TextUtils.isEmpty(backPath)) {
            ImagePicker.pickImage(mContext, list -> {
                backPath = list.get(0);
                ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, backPath, binding.backImage, R.mipmap.icon_upload_back);
            });
        } else {
            previewPhoto(2);
        }
    }


    private void onHoldPhotoClick(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (TextUtils.isEmpty(holdPath)) {
            ImagePicker.pickImage(mContext, list -> {
                holdPath = list.get(0);
                ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, holdPath, binding.holdImage, com.norvatro.appsign.user.R.mipmap.user_icon_upload_hold);
            });
        } else {
            previewPhoto(3);
        }

    }

    private void onSubmitClick(View view) {
        // Checks run in this order: front photo, then back photo (only for identity type "00"),
        // then hand-held photo. The first missing photo shows its message and stops the
        // submission.
        if (TextUtils.isEmpty(facePath)) {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_face));
            return;
        }

        if ("00".equals(userInfo.getIdentityType()) && TextUtils.isEmpty(backPath)) {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_back));
            return;
        }

        if (TextUtils.isEmpty(holdPath)) {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_hold));
            return;
        }

        // Recomputed here with the same rule as onResume, so the routing in showUploadUserInfo
        // matches the identity type at the moment of submission.
        if ("00".equals(userInfo.getIdentityType()) || "99".equals(userInfo.getIdentityType())) {
            verifyMode = "01";
        } else {
            verifyMode = "00";
        }

        showLoading();
        // Runs on the fixed pool of size 10 that onDestroy cancels. The result always has three
        // entries in the order front, back, hand-held. The back entry is "" unless the identity
        // type is "00"; for example, type "99" gives [compressed front, "", compressed hold].
        ThreadUtils.executeByFixed(10,new ThreadUtils.SimpleTask<List<String>>(){
            @Override
            public List<String> doInBackground() throws Throwable {
                //执行压缩放
                List<String> file=new ArrayList<>();
                // These locals shadow the fields of the same name, so the fields are read through
                // CertificationCommitActivity.this.
                String facePath=compress(CertificationCommitActivity.this.facePath);
                String backPath="";
                if("00".equals(userInfo.getIdentityType())){
                    backPath=compress(CertificationCommitActivity.this.backPath);
                }
                String holdPath=compress(CertificationCommitActivity.this.holdPath);
                file.add(facePath);//人脸
                file.add(backPath);//反面
                file.add(holdPath);//手持
                return file;
            }

            @Override
            public void onSuccess(List<String> file) {
                // Passes the three paths by position. The presenter's upload result arrives in
                // showUploadResult.
                mPresenter.uploadIdCardImages(file.get(0), file.get(1), file.get(2));
            }
        });


    }

    /**
     * Called from the positive button of the manual-review dialog. It resubmits with the file ids
     * kept from the last upload and forces "01", so a successful result leads to the review
     * screen.
     */
    private void onManualReviewConfirmed(DialogInterface dialog, int which) {
        verifyMode = "01";
        showLoading();
        mPresenter.submitCertification(userInfo, faceFileId, "", backFileId, verifyMode);
    }

    /**
     * 图片预览
     *
     * @param type 1:正面,2:反面,3:手持
     */
    private void previewPhoto(int type) {
        // The type picks which path to show and which tag to send. The preview screen's delete
        // event carries that tag back to onEventBus, which treats any tag other than "back" or
        // "hold" as the front photo.
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (type == 2) {
            media.setPath(backPath);
            imageList.add(media);
            ARouter.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", imageList).withInt("position", 0).withString("tag", "back").navigation();
        } else if (type == 3) {
            media.setPath(holdPath);
            imageList.add(media);
            ARouter.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", imageList).withInt("position", 0).withString("tag", "hold").navigation();
        } else {
            media.setPath(facePath);
            imageList.add(media);
            ARouter.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", imageList).withInt("position", 0).withString("tag", "face").navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the same size-10 fixed pool that onSubmitClick uses, so a pending
        // compression does not reach the presenter after the screen is gone.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Only "delete" messages are handled. Clearing a path puts that slot back in pick mode and
        // restores its placeholder image.
        if ("delete".equals(message.getType())) {
            String tag = message.getBundle().getString("tag");
            if ("back".equals(tag)) {
                backPath = "";
                binding.backImage.setImageResource(R.mipmap.icon_upload_back);
            } else if ("hold".equals(tag)) {
                holdPath = "";
                binding.holdImage.setImageResource(com.norvatro.appsign.user.R.mipmap.user_icon_upload_hold);
            } else {
                facePath = "";
                binding.faceImage.setImageResource(R.mipmap.icon_upload_face);
            }
        }
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> datas) {
        // For "00", the three uploaded ids go to submission in the order front, back, hand-held,
        // with mode "01". Otherwise entries 0 and 1 are kept in faceFileId and backFileId so a
        // manual-review retry can reuse them. That call passes an empty third argument and the
        // current verifyMode.
        if ("00".equals(userInfo.getIdentityType())) {
            mPresenter.submitCertification(userInfo, datas.get(0).getFileId(), datas.get(1).getFileId(), datas.get(2).getFileId(), "01");
        } else {
            faceFileId = datas.get(0).getFileId();
            backFileId = datas.get(1).getFileId();
            mPresenter.submitCertification(userInfo, faceFileId, "", backFileId, verifyMode);
        }
    }

    @Override
    public void showUploadCommonResult(CommonBean result) {
        // On success, reloads the certified user info, which ends in showUploadUserInfo. On
        // failure, hides the loading state and shows a dialog; it offers manual review only when
        // the manual service status is "01".
        if (result.isSuccess()) {
            mPresenter.loadCertifiedUserInfo();
        } else {
            hideLoading();
            if ("01".equals(result.getManualServiceStatus())) {//转人工审核
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(R.string.prompt))
                        .setMessage(result.getMessage())
                        .setPositiveButton(R.string.transfer_manual_review, (dialog, which) -> onManualReviewConfirmed(dialog, which))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(R.string.prompt))
                        .setMessage(result.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        }
    }

    @Override
    public void showUploadUserInfo(UserInfo userInfo) {
        // Caches the refreshed user before routing. Mode "01" opens the review screen and any
        // other mode opens the success screen. BasicInfoCommitActivity is also finished, so
        // pressing back does not return into this flow.
        UserInfoCache.getInstance().saveUserInfo(this, userInfo);
        if ("01".equals(verifyMode)) {
            ARouter.getInstance().build("/user/VerifyReviewActivity").navigation();
        } else {
            ARouter.getInstance().build("/user/AuthSuccessActivity").navigation();
        }
        com.blankj.utilcode.util.ActivityUtils.finishActivity(BasicInfoCommitActivity.class);
        finish();
    }
}
