package com.norvatro.appsign.common.http.update;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import update.UpdateController;

/**
 * ZTBUpdateDialog hosted in a fragment under the tag "update_dialog", so the prompter can find it
 * again in the activity's fragment manager. Like the dialog it cannot be cancelled by back or
 * outside taps. The controller cannot be saved, so a copy restored by the system closes itself.
 */
public class ZTBUpdateDialogFragment extends DialogFragment {

    private static final String TAG = "update_dialog";

    private UpdateEntity mUpdateEntity;
    private UpdateController mIUpdateProxy;
    private PromptEntity mPromptEntity;

    public static ZTBUpdateDialogFragment newInstance(UpdateEntity updateEntity, UpdateController iUpdateProxy, PromptEntity promptEntity) {
        ZTBUpdateDialogFragment fragment = new ZTBUpdateDialogFragment();
        fragment.mUpdateEntity = updateEntity;
        fragment.mIUpdateProxy = iUpdateProxy;
        fragment.mPromptEntity = promptEntity;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mUpdateEntity == null || mIUpdateProxy == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return ZTBUpdateDialog.newInstance(mUpdateEntity, mIUpdateProxy, mPromptEntity);
    }

    public void setIUpdateProxy(UpdateController iUpdateProxy) {
        mIUpdateProxy = iUpdateProxy;
        if (getDialog() instanceof ZTBUpdateDialog) {
            ((ZTBUpdateDialog) getDialog()).setIUpdateProxy(iUpdateProxy);
        }
    }

    public void setUpdateEntity(UpdateEntity updateEntity) {
        mUpdateEntity = updateEntity;
        if (getDialog() instanceof ZTBUpdateDialog) {
            ((ZTBUpdateDialog) getDialog()).setUpdateEntity(updateEntity);
        }
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
