/*
 * Screen for uploading the front and back photos of an ID card. Tapping an empty slot picks an
 * image and tapping a filled slot opens a preview; a "delete" event clears a slot. Submit needs
 * both paths, then runs CompressAndUploadTask on a fixed pool of 10. Its upload result comes back
 * in showUploadProgress, which submits the two file ids, and hideUploadDialog then posts "refresh"
 * and closes.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.mvp.model.UploadCredentialsModel;
import com.norvatro.appsign.user.mvp.presenter.UploadCredentialsPresenter;

import event.EventBusHelper;
import event.EventMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.user.binding.UploadCredentialsBinding;

import app.ui.contract.UploadProgressView;

import app.ImageLoader;
import app.util.ClickThrottle;
import picker.ImagePicker;
import cache.UserInfoCache;
import router.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描    述：上传证件照
 * <p>
 */
@Route(path = "/my/UploadCredentialsActivity")
public class UploadCredentialsActivity extends ZTBBaseLoadingPageActivity<UploadCredentialsPresenter>
        implements UploadProgressView {

    /**
     * Local paths of the chosen photos. An empty or null value means no image is chosen;
     * CompressAndUploadTask reads them through the static getters below.
     */
    private String faceImagePath;
    private String backImagePath;

    private UploadCredentialsBinding binding;

    private void onFaceImageSelected(List<String> pathList)
    {
        // Only the first picked path is used, even if the picker returns more.
        faceImagePath = pathList.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, faceImagePath, binding.ivUploadFace,
                R.mipmap.icon_upload_face);
    }

    private void onFaceImageClick(View view)
    {
        if (!ClickThrottle.isRapidClick())
        {
            // An empty slot opens the picker; a chosen image opens the preview instead, type 1
            // meaning front.
            if (TextUtils.isEmpty(faceImagePath))
            {
                ImagePicker.pickImage(mContext, this::onFaceImageSelected);
            } else
            {
                previewImage(1);
            }
        }
    }

    private void onBackImageSelected(List<String> pathList)
    {
        backImagePath = pathList.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, backImagePath, binding.ivUploadBack,
                R.mipmap.icon_upload_back);
    }

    private void onBackImageClick(View view)
    {
        if (!ClickThrottle.isRapidClick())
        {
            if (TextUtils.isEmpty(backImagePath))
            {
                ImagePicker.pickImage(mContext, this::onBackImageSelected);
            } else
            {
                previewImage(2);
            }
        }
    }

    private void onSubmitClick(View view)
    {
        // The front is checked before the back, so with neither chosen only the front prompt is
        // shown.
        if (TextUtils.isEmpty(faceImagePath))
        {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_face));
            return;
        }
        if (TextUtils.isEmpty(backImagePath))
        {
            showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_back));
            return;
        }

        // 防止重复点击上传图片
        if (!ClickThrottle.isRapidClick())
        {
            showLoading(getString(R.string.uploading));
            // Pool size 10 must match the one cancelled in onDestroy, so closing the screen
            // cancels this task.
            ThreadUtils.executeByFixed(10, new CompressAndUploadTask(this));
        }
    }

    private void previewImage(int type)
    {
        List<LocalMedia> beanList = new ArrayList<>();
        LocalMedia data = new LocalMedia();
        // Type 2 previews the back image with tag "back"; any other type previews the front with
        // tag "face". Each preview is a one-item list at position 0.
        if (type == 2)
        {
            data.setPath(backImagePath);
            beanList.add(data);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) beanList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else
        {
            data.setPath(faceImagePath);
            beanList.add(data);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) beanList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();

        }
    }

    @Override
    protected String getTitleText()
    {
        return getString(com.norvatro.appsign.user.R.string.user_upload_id_photo);
    }

    @Override
    public void hideUploadDialog()
    {
        showMessage(getString(com.norvatro.appsign.user.R.string.user_upload_id_photo_success));
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));
        finish();
    }

    @Override
    public void showUploadProgress(List<UploadFileResultBean> uploadFileList)
    {
        // Submits the file ids of entries 0 and 1 in that order, so the list must hold at least
        // two results.
        mPresenter.submitCredentials(uploadFileList.get(0).getFileId(), uploadFileList.get(1).getFileId());
    }

    @Override
    protected View getContentView()
    {
        binding = UploadCredentialsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract()
    {
        mPresenter = new UploadCredentialsPresenter(new UploadCredentialsModel(), this);
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void initListener()
    {
        binding.ivUploadFace.setOnClickListener(this::onFaceImageClick);
        binding.ivUploadBack.setOnClickListener(this::onBackImageClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initView()
    {
        showContent();
        // The user's real name is shown highlighted in blue between the two prompt strings.
        UserInfo userInfo = UserInfoCache.getInstance().getUserInfo(mContext);
        SpanUtils.with(binding.tvPleaseUploadIdentity)
                .append(getString(com.norvatro.appsign.user.R.string.user_please_upload))
                .append(userInfo.getRealName())
                .setForegroundColor(ContextCompat.getColor(this,
                        R.color.blue_common))
                .append(getString(com.norvatro.appsign.user.R.string.user_self_id_photo))
                .create();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels tasks in the fixed pool of 10, where onSubmitClick runs the compress-and-upload
        // task.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message)
    {
        // Only "delete" events are handled; tag "back" resets the back slot, and any other tag,
        // null included, resets the front slot.
        if ("delete".equals(message.getType()))
        {
            Bundle bundle = message.getBundle();
            String tag = bundle.getString("tag");
            if ("back".equals(tag))
            {
                // Setting the path to empty makes the next tap open the picker again and makes
                // submit ask for this photo again.
                backImagePath = "";
                binding.ivUploadBack.setImageResource(R.mipmap.icon_upload_back);
            } else
            {
                faceImagePath = "";
                binding.ivUploadFace.setImageResource(R.mipmap.icon_upload_face);
            }
        }
    }

    /**
     * 供后台压缩任务读取反面照片路径
     */
    static String getBackImagePath(UploadCredentialsActivity activity)
    {
        // Static accessor used by CompressAndUploadTask on its worker thread to read the private
        // path.
        return activity.backImagePath;
    }

    /**
     * 供后台压缩任务读取正面照片路径
     */
    static String getFaceImagePath(UploadCredentialsActivity activity)
    {
        return activity.faceImagePath;
    }
}
