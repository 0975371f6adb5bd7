/*
 * Binds a LinearLayout-rooted layout to nine required child views, a mix of LinearLayouts,
 * TextViews and one ImageView, and keeps them in final public fields. The inflate overloads
 * inflate the layout and pass it to bind. bind resolves the children one by one in a fixed order
 * and builds the holder only when all nine exist; otherwise it throws with the name of the first
 * missing id. The private constructor is called only from bind.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class ActivityInviteMemberBinding {
    /**
     * Exposed only through getRoot, unlike the child fields, which are public.
     */
    private final LinearLayout rootView;

    public final LinearLayout btnApp;

    public final LinearLayout btnDd;

    public final TextView btnSaveImage;

    public final TextView btnShareImage;

    public final LinearLayout btnWx;

    public final ImageView ivQrcode;

    public final LinearLayout llMain;

    public final TextView tvOrgDepart;

    public final TextView tvOrgName;

    private ActivityInviteMemberBinding(LinearLayout rootView, LinearLayout btnApp,
            LinearLayout btnDd, TextView btnSaveImage, TextView btnShareImage, LinearLayout btnWx,
            ImageView ivQrcode, LinearLayout llMain, TextView tvOrgDepart, TextView tvOrgName) {
        this.rootView = rootView;
        this.btnApp = btnApp;
        this.btnDd = btnDd;
        this.btnSaveImage = btnSaveImage;
        this.btnShareImage = btnShareImage;
        this.btnWx = btnWx;
        this.ivQrcode = ivQrcode;
        this.llMain = llMain;
        this.tvOrgDepart = tvOrgDepart;
        this.tvOrgName = tvOrgName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInviteMemberBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent with no attachment: the root stays detached and takes no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityInviteMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than parent; parent is
        // used only so the root's layout params can be created to suit it.
        View root = inflater.inflate(R.layout.org_activity_invite_member, parent, false);
        if (attachToParent) {
            // Attaching happens here instead of inside inflate; parent must not be null when
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInviteMemberBinding bind(View rootView) {
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id still
        // holding the last id tried. Each id is assigned before its lookup, so that value is
        // exactly the missing one. If btn_app and btn_dd are found but btn_save_image is not, the
        // exception names btn_save_image and the later six views are never searched.
        missingId: {
            id = R.id.btn_app;
            // If the view found under this id is not a LinearLayout, the cast throws
            // ClassCastException, which is a different error from the missing-view one.
            LinearLayout btnApp = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnApp == null) {
                break missingId;
            }

            id = R.id.btn_dd;
            LinearLayout btnDd = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnDd == null) {
                break missingId;
            }

            id = R.id.btn_save_image;
            TextView btnSaveImage = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (btnSaveImage == null) {
                break missingId;
            }

            id = R.id.btn_share_image;
            TextView btnShareImage = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (btnShareImage == null) {
                break missingId;
            }

            id = R.id.btn_wx;
            LinearLayout btnWx = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnWx == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tv_org_depart;
            TextView tvOrgDepart = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOrgDepart == null) {
                break missingId;
            }

            id = R.id.tv_org_name;
            TextView tvOrgName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            // Only reached when all nine lookups succeeded; the root cast here can still throw
            // ClassCastException.
            return new ActivityInviteMemberBinding((LinearLayout) rootView, btnApp, btnDd, btnSaveImage, btnShareImage, btnWx, ivQrcode, llMain, tvOrgDepart, tvOrgName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
