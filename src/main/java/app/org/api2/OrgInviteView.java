/*
 * View callbacks for invite details, an Android Bitmap passed to showInviteQrCode, and an error
 * message.
 */
package app.org.api2;

import android.graphics.Bitmap;

import com.norvatro.appsign.org.bean.OrgInviteInfoBean;

import base.BaseLoadingView;

public interface OrgInviteView extends BaseLoadingView {

    void showInviteInfo(OrgInviteInfoBean orgInviteInfoBean);

    void showInviteQrCode(Bitmap bitmap);

    void showError(String message);
}
