/*
 * Shows organization data from an electronic ID scan, collects the legal representative's ID
 * number, submits it through the presenter and then reacts to whichever result callback the
 * presenter invokes. initData, previewImage, openOrgInfo and onSubmitClick all read the routed
 * fields eIdResult, fromType and orgId. fromType selects the path: 2 and 3 call confirmEIdRegister
 * with orgId, and any other value calls registerEId. After a submit result, only fromType 2 shows
 * a dialog; 3 and the others post an event and close. The license image is written to a cache
 * file, and its path is stored on the org info for the preview screen.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.ImageLoader;
import app.org.api2.OrgRegisterSubmitView;
import app.org.binding.EidRegisterBinding;
import password.mask.PasswordMaskTransformation;
import app.util.MediaFileUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgEIdRegisterModel;
import com.norvatro.appsign.org.mvp.presenter.OrgEIdRegisterPresenter;

import event.EventBusHelper;
import event.EventMessage;

import router.Router;

import java.util.ArrayList;

@Route(path = "/org/OrgEIdRegisterActivity")
public class OrgEIdRegisterActivity extends ZTBBaseLoadingPageActivity<OrgEIdRegisterPresenter>
        implements OrgRegisterSubmitView {

    /**
     * Scan result carrying the qrid used on submit and the org info shown on this screen and
     * passed to the detail and preview screens.
     */
    @Autowired
    OrgEIdBean eIdResult;

    @Autowired
    int fromType;

    @Autowired
    String orgId;

    private EidRegisterBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_eid_info_confirm);
    }

    /**
     * Success path for a plain registration: opens the success screen with the org id returned by
     * the server, then closes this screen.
     */
    @Override
    public void showOrgRegister(OrgRegisterBean orgRegisterBean) {
        Router.getInstance().build("/org/OrgRegisterSuccessActivity")
                .withString("orgId", orgRegisterBean.getOrgId()).navigation();
        finish();
    }

    @Override
    public void showRegisterSubmitResult(ZTBHttpResult result) {
        // Only fromType 2 waits for the user to acknowledge the server's message. fromType 3 takes
        // the else branch even though it submits through confirmEIdRegister.
        if (fromType == 2) {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(result.getMessage())
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), (dialog, which) -> onAuthDialogConfirm(dialog, which))
                    .show();
        } else {
            // Posts scan_eid_auth on the event bus, then closes without showing the result
            // message.
            EventBusHelper.getInstance().post(new EventMessage("scan_eid_auth", null));
            finish();
        }
    }

    @Override
    protected View getContentView() {
        binding = EidRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdRegisterPresenter(new OrgEIdRegisterModel(), this);
    }

    @Override
    public void initData() {
        OrgEIdBean.OrgInfo orgInfo = eIdResult.getOrgInfo();
        binding.tvOrgName.setText(orgInfo.getCompanyName());
        binding.tvOrgCode.setText(orgInfo.getUnisid());
        binding.tvOrgLegalName.setText(orgInfo.getName());
        // Names the file after the current time string, giving a name of the form <time>-eid.png
        // inside the cache/ folder under the external cache path.
        String uuid = TimeUtils.getNowString();
        String fileName = uuid + "-eid.png";
        String filePath = MediaFileUtil.getExternalCachePath(OrgEIdRegisterActivity.this) + "cache/" + fileName;
        // Writes and shows the image only when the base64 image string is present. The decoded
        // bytes go to disk first, so the loader displays them from a local file path.
        if (!TextUtils.isEmpty(orgInfo.getImage())) {
            FileIOUtils.writeFileFromBytesByStream(filePath, EncodeUtils.base64Decode(orgInfo.getImage()));
            ImageLoader.getInstance().displayUrlWithPlaceholder(this, filePath, binding.ivLicense,
                    com.norvatro.appsign.common.R.mipmap.org_icon_license_placeholder);
        }
        // The path is stored even when no image was written. previewImage later hands this same
        // path to the preview screen.
        orgInfo.setFileUrl(filePath);
    }
    @Override
    public void initListener() {
        binding.ivLicense.setOnClickListener(v -> previewImage(v));
        binding.tvCheckDetail.setOnClickListener(v -> openOrgInfo(v));
        // Debouncing keeps a quick double tap from sending two submissions.
        ClickUtils.applySingleDebouncing(binding.tvRegister, v -> onSubmitClick(v));
    }

    @Override
    public void initView() {
        // fromType 2 and 3 are the confirm paths in onSubmitClick, so the button label changes to
        // match.
        if (fromType == 2 || fromType == 3) {
            binding.tvRegister.setText(com.norvatro.appsign.common.R.string.confirm_submit);
        }
        // Masks the typed ID number on screen. getText still returns the unmasked characters that
        // onSubmitClick sends.
        binding.etIdNumber.setTransformationMethod(new PasswordMaskTransformation());
        showContent();
    }

    /**
     * Wraps the single cached image path in a one-item list and opens the preview at index 0 with
     * isUrl set to true.
     */
    private void previewImage(View v) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(eIdResult.getOrgInfo().getFileUrl());
        list.add(media);
        Router.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", list)
                .withInt("position", 0)
                .withBoolean("isUrl", true)
                .navigation();
    }

    private void openOrgInfo(View v) {
        Router.getInstance().build("/org/OrgEIdInfoActivity")
                .withSerializable("orgInfo", eIdResult.getOrgInfo())
                .navigation();
    }

    private void onSubmitClick(View v) {
        // The input is trimmed and later upper-cased, so " 12ab " goes out as 12AB. An empty
        // result stops with a prompt before any loading state is shown.
        String idNumber = binding.etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            showMessage(getString(R.string.org_input_legal_id));
            return;
        }
        showLoading();
        // Uses the same 2-or-3 test as initView; only these paths send orgId.
        if (fromType == 2 || fromType == 3) {
            mPresenter.confirmEIdRegister(eIdResult.getQrid(), orgId, idNumber.toUpperCase());
        } else {
            mPresenter.registerEId(eIdResult.getQrid(), idNumber.toUpperCase());
        }
    }

    /**
     * Confirm handler of the fromType 2 dialog: posts orgInfo, closes any open
     * OrgEIdAuthNoticeActivity and then closes this screen.
     */
    private void onAuthDialogConfirm(DialogInterface dialog, int which) {
        EventBusHelper.getInstance().post(new EventMessage("orgInfo", null));
        ActivityUtils.finishActivity(OrgEIdAuthNoticeActivity.class);
        finish();
    }

}
