/*
 * Shows the update prompt either as a ZTBUpdateDialogFragment through a FragmentManager or as a
 * plain ZTBUpdateDialog when built without one. Before showing, it skips a version that matches
 * the one stored under "sp_ignorable_version", but only when ignorable and not forced. mIsForce
 * makes every prompt forced. The fragment path reuses any fragment tagged "update_dialog" and the
 * cached fields, so repeated showPrompt calls refresh one prompt instead of adding another.
 */
package com.norvatro.appsign.common.http.update;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.storage.PrefsUtil;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import update.UpdateController;
import update.UpdatePrompter;

public class ZTBUpdatePrompter implements UpdatePrompter {
    /**
     * Used only when no FragmentManager was given. It is built once from the first entity and
     * reused after that.
     */
    private ZTBUpdateDialog dialog;
    private ZTBUpdateDialogFragment fragmentDialog;
    /**
     * Null when the two-argument constructor is used, which selects the plain-dialog branch.
     */
    private FragmentManager mFragmentManager;
    private boolean mIsIgnorable;
    private boolean mIsForce;

    public ZTBUpdatePrompter(boolean isIgnorable, boolean isForce) {
        mIsIgnorable = isIgnorable;
        mIsForce = isForce;
    }

    /**
     * 是否显示提示更新对话框
     */
    public boolean isPromptShowing() {
        // Reflects only the plain dialog, so it returns false on the fragment path even while the
        // fragment is visible.
        return dialog != null && dialog.isShowing();
    }

    public ZTBUpdatePrompter(FragmentManager fragmentManager, boolean isIgnorable, boolean isForce) {
        mFragmentManager = fragmentManager;
        mIsIgnorable = isIgnorable;
        mIsForce = isForce;
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, UpdateController controller, PromptEntity promptEntity) {
        // Runs before the ignore checks, so a forced prompt can never be suppressed by a stored
        // ignored version.
        if (mIsForce) {
            // 强制更新
            updateEntity.setForce(true);
        }

        if (mFragmentManager != null) {
            try {
                // Flushes queued fragment transactions so the tag lookups below see fragments
                // whose commits are still pending.
                mFragmentManager.executePendingTransactions();
                // Ignored version: any dialog already on screen under the tag is dismissed, and
                // nothing new is shown.
                if (PrefsUtil.getStringWithDefault(controller.getContext(), "sp_ignorable_version", "").equals(updateEntity.getVersionName()) && mIsIgnorable && !updateEntity.isForce()) {
                    // 版本忽略，无更新
                    // 同时清除弹窗
                    if (mFragmentManager.findFragmentByTag("update_dialog") != null) {
                        DialogFragment dialogFragment = (ZTBUpdateDialogFragment) mFragmentManager.findFragmentByTag("update_dialog");
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                    }
                    return;
                }

                // Adopts a fragment already registered under the tag, so its controller and entity
                // are refreshed rather than a second fragment being created.
                if (mFragmentManager.findFragmentByTag("update_dialog") != null) {
                    ZTBUpdateDialogFragment fragment = (ZTBUpdateDialogFragment) mFragmentManager.findFragmentByTag("update_dialog");
                    if (fragment != null)
                        this.fragmentDialog = fragment;
                }

                if (fragmentDialog == null)
                    fragmentDialog = ZTBUpdateDialogFragment.newInstance(updateEntity, controller, promptEntity);
                // Applied to both new and reused fragments, so an existing dialog points at the
                // latest controller and entity.
                fragmentDialog.setIUpdateProxy(controller);
                fragmentDialog.setUpdateEntity(updateEntity);

                // Shows only when the fragment is neither showing nor added, and no fragment holds
                // the tag, so it is never added twice.
                if (fragmentDialog.getDialog() == null || (!fragmentDialog.getDialog().isShowing() && !fragmentDialog.isAdded())) {
                    if (mFragmentManager.findFragmentByTag("update_dialog") == null) {
                        fragmentDialog.show(mFragmentManager);
                    }
                }
            } catch (Exception e) {
                // Fallback when the fragment handling above threw. It repeats the ignore check and
                // shows the fragment without the tag re-check.
                if (PrefsUtil.getStringWithDefault(controller.getContext(), "sp_ignorable_version", "").equals(updateEntity.getVersionName()) && mIsIgnorable && !updateEntity.isForce()) {
                    // 版本忽略，无更新
                    return;
                }

                if (fragmentDialog == null)
                    fragmentDialog = ZTBUpdateDialogFragment.newInstance(updateEntity, controller, promptEntity);
                if (fragmentDialog.getDialog() == null || (!fragmentDialog.getDialog().isShowing() && !fragmentDialog.isAdded())) {
                    fragmentDialog.show(mFragmentManager);
                }
            }
        } else {
            if (PrefsUtil.getStringWithDefault(controller.getContext(), "sp_ignorable_version", "").equals(updateEntity.getVersionName()) && mIsIgnorable && !updateEntity.isForce()) {
                return;
            }

            // A destroyed Activity cannot host a new dialog, so the prompt is dropped.
            if (controller.getContext() instanceof Activity && ((Activity) controller.getContext()).isDestroyed()) {
                return;
            }

            // Created from the first entity only. Later calls just re-show the same dialog.
            if (dialog == null)
                dialog = ZTBUpdateDialog.newInstance(updateEntity, controller, promptEntity);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
