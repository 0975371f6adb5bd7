/*
 * Lets the user photograph an identity document for account retrieval and submit it. initData
 * loads the ID types, and showDictionaryUpload stores them and reveals the page. Three slots
 * (face, back, hold) each pick an image while empty and open a preview once filled. The preview
 * and the type list answer through EventBus messages handled in onEventBus. On submit the photos
 * are checked, compressed on a worker pool and uploaded by the presenter. The returned file ids go
 * to submitRetrieveInfo, and showUploadedCommon then routes to the next screen. The back slot is
 * only shown, required and uploaded when identityType is "00".
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.user.mvp.model.UploadRetrieveFileModel;
import com.norvatro.appsign.user.mvp.presenter.UploadRetrieveFilePresenter;

import event.EventBusHelper;
import event.EventMessage;

import app.ImageLoader;
import app.ui.contract.DictionaryUploadView;
import app.user.binding.UploadRetrieveFileBinding;
import app.util.ClickThrottle;

import router.Router;

import picker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/UploadRetrieveFileActivity")
public class UploadRetrieveFileActivity extends ZTBBaseLoadingPageActivity<UploadRetrieveFilePresenter> implements DictionaryUploadView {

    private UploadRetrieveFileBinding binding;
    @Autowired
    String modifyId;
    @Autowired
    String identityType;
    @Autowired
    String identityTypeValue;
    @Autowired
    String realName;
    /**
     * An empty string means the slot has no photo; the click handlers test for that, and a
     * "delete" event resets the path to it.
     */
    private String faceImagePath = "";
    private String backImagePath = "";
    private String holdImagePath = "";
    /**
     * Passed to the dictionary list screen when the type selector is opened; showDictionaryUpload
     * appends to it.
     */
    private ArrayList<DictionaryBean> idTypeList = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.user.R.string.user_upload_id_photo);
    }

    @Override
    public void showDictionaryUpload(List<DictionaryBean> data) {
        // The page stays in its loading state until the ID types arrive.
        showContent();
        idTypeList.addAll(data);
    }

    @Override
    public void showUploadedDictionary(List<UploadFileResultBean> list) {
        // For "00" the results are read as face, back and hold at indices 0 to 2; otherwise two
        // entries are read as face and hold, with an empty back id. The list must hold that many
        // entries, or get throws.
        if ("00".equals(identityType)) {
            mPresenter.submitRetrieveInfo(list.get(0).getFileId(), list.get(1).getFileId(), list.get(2).getFileId(), identityType, modifyId);
        } else {
            mPresenter.submitRetrieveInfo(list.get(0).getFileId(), "", list.get(1).getFileId(), identityType, modifyId);
        }
    }

    @Override
    protected View getContentView() {
        binding = UploadRetrieveFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UploadRetrieveFilePresenter(new UploadRetrieveFileModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadIdTypes();
    }

    @Override
    public void initListener() {
        binding.llIdentityType.setOnClickListener(this::openIdTypeList);
        binding.ivUploadFace.setOnClickListener(this::onFaceClick);
        binding.ivUploadBack.setOnClickListener(this::onBackClick);
        binding.ivUploadHold.setOnClickListener(this::onHoldClick);
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onSubmitClick);
    }

    private void onFaceClick(View v) {
        // The image slots use ClickThrottle to ignore rapid taps, while submit uses debouncing
        // instead.
        if (!ClickThrottle.isRapidClick()) {
            if (TextUtils.isEmpty(faceImagePath)) {
                ImagePicker.pickImage(mContext, this::onFaceImageSelected);
            } else {
                previewImage(1);
            }
        }
    }

    private void onFaceImageSelected(List<String> imagePaths) {
        // Only the first returned path is kept, so the list must not be empty.
        faceImagePath = imagePaths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, faceImagePath, binding.ivUploadFace, R.mipmap.icon_upload_face);
    }

    private void onBackClick(View v) {
        if (!ClickThrottle.isRapidClick()) {
            if (TextUtils.isEmpty(backImagePath)) {
                ImagePicker.pickImage(mContext, this::onBackImageSelected);
            } else {
                previewImage(2);
            }
        }
    }

    private void onBackImageSelected(List<String> imagePaths) {
        backImagePath = imagePaths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, backImagePath, binding.ivUploadBack, R.mipmap.icon_upload_back);
    }

    private void onHoldClick(View v) {
        if (!ClickThrottle.isRapidClick()) {
            if (TextUtils.isEmpty(holdImagePath)) {
                ImagePicker.pickImage(mContext, this::onHoldImageSelected);
            } else {
                previewImage(3);
            }
        }
    }

    private void onHoldImageSelected(List<String> imagePaths) {
        holdImagePath = imagePaths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, holdImagePath, binding.ivUploadHold, com.norvatro.appsign.user.R.mipmap.user_icon_upload_hold);
    }

    private void onSubmitClick(View v) {
        // The checks run in the order face, back (only for "00"), then hold, and stop at the first
        // missing photo with its own message.
        if (TextUtils.isEmpty(faceImagePath)) {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_face));
            return;
        }
        if ("00".equals(identityType) && TextUtils.isEmpty(backImagePath)) {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_back));
            return;
        }
        if (TextUtils.isEmpty(holdImagePath)) {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_hold));
            return;
        }
        showLoading(getString(R.string.uploading));
        // Compression runs on the fixed pool of size 10, the same pool onDestroy cancels.
        ThreadUtils.executeByFixed(10, new ImageCompressTask(this));
    }

    private void openIdTypeList(View view) {
        // The chosen type comes back as an "idType" event handled in onEventBus, not as an
        // activity result.
        Router.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2)
                .withInt("dicType", 2)
                .withSerializable("idTypeList", idTypeList)
                .navigation();
    }

    private void previewImage(int position) {
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        // The preview gets a one-image list at position 0 and a tag naming the slot, so a "delete"
        // event from it can clear the right slot; position 1, or any value other than 2 or 3,
        // previews the face photo.
        if (position == 2) {
            localMedia.setPath(backImagePath);
            imageList.add(localMedia);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (position == 3) {
            localMedia.setPath(holdImagePath);
            imageList.add(localMedia);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "hold")
                    .navigation();
        } else {
            localMedia.setPath(faceImagePath);
            imageList.add(localMedia);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        }
    }

    @Override
    public void initView() {
        // The title puts realName in the common blue between two fixed strings.
        SpanUtils.with(binding.tvTitle)
                .append(getString(com.norvatro.appsign.user.R.string.user_please_upload))
                .append(realName).setForegroundColor(ContextCompat.getColor(this, R.color.blue_common))
                .append(getString(com.norvatro.appsign.user.R.string.user_self_id_photo))
                .create();
        // For "00" the back slot is shown and the type selector hidden, so the type cannot be
        // changed; otherwise the selector shows the label passed in identityTypeValue.
        if ("00".equals(identityType)) {
            binding.rlUploadBack.setVisibility(View.VISIBLE);
            binding.llIdentityType.setVisibility(View.GONE);
        } else {
            binding.tvIdentityType.setText(identityTypeValue);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels work on the pool used by onSubmitClick, so compression started before the screen
        // closed does not carry on into an upload.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // identityType, its label and the back-slot visibility change here, the back slot being
        // shown only for "00".
        if ("idType".equals(event.getType())) {
            Bundle bundle = event.getBundle();
            // The bundle must carry a DictionaryBean under "idType"; a missing bundle or value
            // makes this handler throw.
            DictionaryBean dictionaryBean = (DictionaryBean) bundle.getSerializable("idType");
            identityType = dictionaryBean.getDictKey();
            binding.tvIdentityType.setText(dictionaryBean.getDictValue());
            binding.rlUploadBack.setVisibility("00".equals(identityType) ? View.VISIBLE : View.GONE);
        } else if ("delete".equals(event.getType())) {
            Bundle bundle = event.getBundle();
            // A tag other than "back" or "hold", null included, clears the face slot.
            String tag = bundle.getString("tag");
            if ("back".equals(tag)) {
                backImagePath = "";
                binding.ivUploadBack.setImageResource(R.mipmap.icon_upload_back);
            } else if ("hold".equals(tag)) {
                holdImagePath = "";
                binding.ivUploadHold.setImageResource(com.norvatro.appsign.user.R.mipmap.user_icon_upload_hold);
            } else {
                faceImagePath = "";
                binding.ivUploadFace.setImageResource(R.mipmap.icon_upload_face);
            }
        }
    }

    @Override
    public void showUploadedCommon(CommonBean data) {
        // On success the screen opens ModifyPhoneActivity, posts a "finish" event for listening
        // screens, then closes. On failure it shows the server message, opens
        // RetrieveAccountActivity and stays open.
        if (data.isSuccess()) {
            Router.getInstance().build("/user/ModifyPhoneActivity")
                    .withString("modifyId", modifyId)
                    .withInt("fromType", 3)
                    .navigation();
            EventBusHelper.getInstance().post(new EventMessage("finish", null));
            finish();
        } else {
            showMessage(data.getMessage());
            Router.getInstance().build("/user/RetrieveAccountActivity")
                    .withString("modifyId", modifyId)
                    .navigation();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into EventBus delivery, which onEventBus depends on.
        return true;
    }

    // Compresses the selected photos off the main thread, then hands them to the presenter for upload.
    private static class ImageCompressTask extends ThreadUtils.SimpleTask<List<String>> {
        /**
         * Holds the activity until the task completes so it can read its paths and reach its
         * presenter.
         */
        final UploadRetrieveFileActivity activity;

        ImageCompressTask(UploadRetrieveFileActivity activity) {
            this.activity = activity;
        }

        @Override
        public List<String> doInBackground() throws Throwable {
            List<String> imagePathList = new ArrayList<>();
            // The list always gets three entries in the order face, back, hold, with an empty back
            // entry unless identityType is "00", so onSuccess can index 0 to 2 without checking.
            String faceImagePath = activity.compress(activity.faceImagePath);
            String backImagePath = "";
            if ("00".equals(activity.identityType)) {
                backImagePath = activity.compress(activity.backImagePath);
            }
            String holdImagePath = activity.compress(activity.holdImagePath);
            imagePathList.add(faceImagePath);
            imagePathList.add(backImagePath);
            imagePathList.add(holdImagePath);
            return imagePathList;
        }

        @Override
        public void onSuccess(List<String> imagePathList) {
            // Runs on the main thread after compression, and passes the three compressed paths to
            // the presenter in the same order.
            activity.mPresenter.uploadIdCardImages(imagePathList.get(0), imagePathList.get(1), imagePathList.get(2));
        }
    }

}
