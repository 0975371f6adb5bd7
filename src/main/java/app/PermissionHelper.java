/*
 * Requests one Android runtime permission and reports the outcome through PermissionCallback,
 * showing a floating dialog that explains the request while the system prompt is pending. A
 * permission that is already granted goes straight to onGranted. The dialog's title and body are
 * the app name followed by a string resource chosen by permission type. A shared one-element flag
 * keeps a request that was denied early from showing the dialog afterwards.
 */
package app;

import android.Manifest;
import android.os.Handler;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.AppUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.widget.dialog.ZTBTopFloatDialog;

public class PermissionHelper {
    /**
     * Builds the dialog body from the app name plus a camera, storage or generic explanation
     * string. Both storage permissions share the storage text, and every other permission gets the
     * generic one. Resources are read through BaseApplication.getActivity().
     */
    private static String getRationaleTip(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return AppUtils.getAppName() + BaseApplication.getActivity().getString(R.string.apply_camera_permission_tips);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return AppUtils.getAppName() + BaseApplication.getActivity().getString(R.string.apply_storage_permission_tips);
            default:
                return AppUtils.getAppName() + BaseApplication.getActivity().getString(R.string.apply_this_permission_tips);
        }
    }

    /**
     * Uses the same selection as getRationaleTip, but returns the strings used as the dialog
     * title.
     */
    private static String getPermissionTip(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return AppUtils.getAppName() + BaseApplication.getActivity().getString(R.string.apply_camera_permission);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return AppUtils.getAppName() + BaseApplication.getActivity().getString(R.string.apply_storage_permission);
            default:
                return AppUtils.getAppName() + BaseApplication.getActivity().getString(R.string.apply_this_permission);
        }
    }

    /**
     * Must run on a thread with a Looper, because the no-argument Handler constructor binds to the
     * calling thread's Looper. If the permission is already held, onGranted fires synchronously
     * and no dialog is built.
     */
    public static void requestPermission(String permission, final PermissionCallback callback) {
        if (PermissionUtils.isGranted(permission)) {
            callback.onGranted();
        } else {
            // A one-element array so the anonymous callbacks can change the flag. It is set only
            // on denial, and it stops the delayed show from displaying the dialog once the request
            // has been refused.
            final boolean[] requesting = {false};
            final ZTBTopFloatDialog dialog = new ZTBTopFloatDialog.Builder(BaseApplication.getActivity())
                    .setTitle(getPermissionTip(permission))
                    .setContent(getRationaleTip(permission))
                    .create();
            // The dialog appears 200 ms after the request starts rather than at once; if onDenied
            // has already run by then, the show is skipped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!requesting[0]) {
                        dialog.show();
                    }
                }
            }, 200);
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            callback.onGranted();
                            // The dialog is dismissed 200 ms after a grant, after the caller's
                            // onGranted has already run.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 200);
                        }

                        @Override
                        public void onDenied() {
                            callback.onDenied();
                            requesting[0] = true;
                            // The isShowing guard is needed because denial can arrive before the
                            // delayed show, when the dialog was never displayed.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .request();
        }
    }

    /**
     * Receives the outcome of requestPermission. onGranted may be called synchronously when the
     * permission is already held.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
