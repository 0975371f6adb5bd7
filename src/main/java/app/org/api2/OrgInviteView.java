package app.org.api2;

import android.graphics.Bitmap;

import com.norvatro.appsign.org.bean.OrgInviteInfoBean;

import base.BaseView;

public interface OrgInviteView extends BaseView {

    void showInviteInfo(OrgInviteInfoBean orgInviteInfoBean);

    /**
     * Receives a ready android Bitmap rather than the data to encode.
     */
    void showInviteQrCode(Bitmap bitmap);

}
