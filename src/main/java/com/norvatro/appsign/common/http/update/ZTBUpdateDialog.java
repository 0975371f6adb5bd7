/*
 * Shows a dialog prompting the user to update the app, then drives the download and install.
 * newInstance hosts the dialog on the UpdateController's context and fills it from the
 * UpdateEntity. Tapping update checks storage permission, then either installs an APK already on
 * disk or asks the controller to download one. The download listener swaps the button for the
 * progress bar, then back to an install or retry button. Closing cancels through the controller
 * and records the version as ignored.
 */
package com.norvatro.appsign.common.http.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.widget.BaseDialog;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.norvatro.appsign.common.R;

import app.util.DensityUtil;
import app.storage.PrefsUtil;

import updatecore.ApkInstaller;

import java.io.File;

import download.FileDownloadListener;

import updateutil.UpdateUtils;

import update.UpdateController;

public class ZTBUpdateDialog extends BaseDialog implements View.OnClickListener {


    private TextView mTvUpdateInfo;
    private TextView mBtnUpdate;
    private NumberProgressBar mNumberProgressBar;
    private ImageView mIvClose;

    private UpdateController mIUpdateProxy;
    private UpdateEntity mUpdateEntity;
    private PromptEntity mPromptEntity;

    private ZTBUpdateDialog(Context context) {
        super(context, R.layout.common_dialog_update);
    }

    /**
     * setUpdateEntity fills the text view at once, so the views must already be found when this
     * chain reaches it.
     */
    public static ZTBUpdateDialog newInstance(UpdateEntity updateEntity, UpdateController iUpdateProxy, PromptEntity promptEntity) {
        ZTBUpdateDialog updateDialog = new ZTBUpdateDialog(iUpdateProxy.getContext());
        updateDialog
                .setIUpdateProxy(iUpdateProxy)
                .setUpdateEntity(updateEntity)
                .setPromptEntity(promptEntity);
        return updateDialog;
    }

    @Override
    protected void initViews() {
        mTvUpdateInfo = findViewById(R.id.tv_content);
        mBtnUpdate = findViewById(R.id.btn_update);
        mNumberProgressBar = findViewById(R.id.npb_progress);
        mIvClose = findViewById(R.id.btn_close);


        Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();

        Point size = new Point();
        display.getSize(size);
        // 对话框宽度为屏幕宽度的80%
        attributes.width = DensityUtil.getScreenWidth(getContext()) / 100 * 80;
        window.setAttributes(attributes);

    }

    @Override
    protected void initListeners() {
        mBtnUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void initUpdateInfo(UpdateEntity updateEntity) {
        String versionName = updateEntity.getVersionName();
        String updateInfo = UpdateUtils.buildUpdateInfo(getContext(), updateEntity);
        mTvUpdateInfo.setText(updateInfo);
        // This reads the field, not the parameter, so setUpdateEntity must assign mUpdateEntity
        // before calling here. An APK already on disk goes straight to the install button.
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            showInstallButton(UpdateUtils.getApkFile(mUpdateEntity));
        }
        // A forced update hides the close button, so this version cannot be ignored from the
        // dialog.
        if (updateEntity.isForce()) {
            mIvClose.setVisibility(View.GONE);
        }
    }

    /**
     * With the APK on disk it installs. A non-forced update then closes the dialog, while a forced
     * one stays open on the install button so the install can be started again. Otherwise it asks
     * the controller to download; with a null controller the tap does nothing.
     */
    private void installApp() {
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            onInstallApk();
            if (!mUpdateEntity.isForce()) {
                dismiss();
            } else {
                showInstallButton(UpdateUtils.getApkFile(mUpdateEntity));
            }
        } else {
            if (mIUpdateProxy != null) {
                mIUpdateProxy.onUpdate(mUpdateEntity, mOnFileDownloadListener);
            }
        }
    }

    /**
     * Each callback except onError skips view changes once the dialog is no longer showing.
     */
    private FileDownloadListener mOnFileDownloadListener = new FileDownloadListener() {
        @Override
        public boolean onCompleted(File file) {
            if (isShowing()) {
                showInstallButton(file);
            }
            return true;
        }

        @Override
        public void onStart() {
            if (isShowing()) {
                mNumberProgressBar.setVisibility(View.VISIBLE);
                mBtnUpdate.setVisibility(View.GONE);
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            if (isShowing()) {
                // progress is a 0–1 fraction scaled to percent, so 0.456 becomes 46 against a max
                // of 100.
                mNumberProgressBar.setProgress(Math.round(progress * 100));
                mNumberProgressBar.setMax(100);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mNumberProgressBar.setVisibility(View.GONE);
            mBtnUpdate.setText(getString(R.string.try_again));
            mBtnUpdate.setVisibility(View.VISIBLE);
            // The dialog is restored as the click target, so the retry tap goes back through
            // onClick and its permission check.
            mBtnUpdate.setOnClickListener(ZTBUpdateDialog.this);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {
            // Without write permission, the tap only requests it, with request code 111, from the
            // controller's context. That context must be an Activity or the cast throws. Once
            // permission is granted, the user has to tap again.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mIUpdateProxy.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                installApp();
            }
        } else if (id == R.id.btn_close) {
            mIUpdateProxy.onCancel();
            dismiss();
            // 记录被忽略的版本
            PrefsUtil.putString(getContext(), "sp_ignorable_version", mUpdateEntity.getVersionName());

        }
    }

    public ZTBUpdateDialog setIUpdateProxy(UpdateController iUpdateProxy) {
        mIUpdateProxy = iUpdateProxy;
        return this;
    }

    public ZTBUpdateDialog setPromptEntity(PromptEntity promptEntity) {
        mPromptEntity = promptEntity;
        return this;
    }

    public ZTBUpdateDialog setUpdateEntity(UpdateEntity updateEntity) {
        this.mUpdateEntity = updateEntity;
        initUpdateInfo(updateEntity);
        return this;
    }

    private void showInstallButton(File file) {
        mNumberProgressBar.setVisibility(View.GONE);
        mBtnUpdate.setVisibility(View.VISIBLE);
        mBtnUpdate.setText("安装");
        // This replaces the dialog as the button's listener, so later taps install this file
        // directly, skipping the permission check and the dismiss.
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstallApk(file);
            }
        });
    }

    /**
     * Resolves the APK from the entity, whereas the overload installs the file passed in by the
     * download or the on-disk check.
     */
    private void onInstallApk() {
        ApkInstaller.install(getContext(), UpdateUtils.getApkFile(mUpdateEntity), mUpdateEntity.getDownLoadEntity());
    }

    private void onInstallApk(File file) {
        ApkInstaller.install(getContext(), file, mUpdateEntity.getDownLoadEntity());
    }
}
