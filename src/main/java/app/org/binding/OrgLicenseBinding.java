/*
 * Binds the org_activity_license layout: inflate builds the tree, and bind looks up ivLicense,
 * tvSubmit and tvUpdate in that order. It returns the binding only if all three exist and
 * otherwise throws for the first one missing.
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

public final class OrgLicenseBinding {
    private final LinearLayout rootView;

    public final ImageView ivLicense;

    public final TextView tvSubmit;

    public final TextView tvUpdate;

    private OrgLicenseBinding(LinearLayout rootView, ImageView ivLicense, TextView tvSubmit,
                              TextView tvUpdate) {
        this.rootView = rootView;
        this.ivLicense = ivLicense;
        this.tvSubmit = tvSubmit;
        this.tvUpdate = tvUpdate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrgLicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent affects only layout params at inflation. Attachment is a separate addView call
     * that needs a non-null parent.
     */
    public static OrgLicenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgLicenseBinding bind(View rootView) {
        int id;
        id = R.id.ivLicense;
        ImageView ivLicense = (ImageView) ViewFinder.findViewById(rootView, id);
        if (ivLicense != null) {
            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewFinder.findViewById(rootView, id);
            if (tvSubmit != null) {
                id = R.id.tvUpdate;
                TextView tvUpdate = (TextView) ViewFinder.findViewById(rootView, id);
                if (tvUpdate != null) {
                    // The root is cast to LinearLayout without a lookup; any other root type
                    // throws ClassCastException.
                    return new OrgLicenseBinding((LinearLayout) rootView, ivLicense, tvSubmit,
                            tvUpdate);
                }
            }
        }
        // Example: with ivLicense present and tvSubmit absent, id is R.id.tvSubmit and the message
        // names package:id/tvSubmit; tvUpdate is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
