/*
 * View binding for the privacy-policy layout. The inflate methods expand the layout without
 * attaching it, add it to the parent only on request, and hand the root to bind. bind looks up the
 * four child views and wraps them together with the LinearLayout root. If any child view is
 * missing, bind throws a NullPointerException that names that view's resource.
 */
package cn.norvatro.appsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norvatro.appsign.R;

import com.luck.picture.lib.widget.MediumBoldTextView;

import views.ViewFinder;

/**
 * Instances come only from bind, so every public view field is non-null once a binding exists.
 */
public final class ActivityPrivacyPolicyBinding {

    private final LinearLayout rootView;
    public final MediumBoldTextView title;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final MediumBoldTextView tvSure;

    private ActivityPrivacyPolicyBinding(LinearLayout rootView,
            MediumBoldTextView title, TextView tvCancel, TextView tvContent,
            MediumBoldTextView tvSure) {
        this.rootView = rootView;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the parent supply layout params,
        // and this method then decides whether to add the view itself.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this addView call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacyPolicyBinding bind(View rootView) {
        // viewId is reassigned before each lookup, so the error message can name whichever view
        // was not found.
        int viewId;
        // Each lookup leaves the block with viewId set to the first missing view.
        missingId: {
            viewId = R.id.title;
            MediumBoldTextView title = (MediumBoldTextView) ViewFinder.findChildView(rootView, viewId);
            if (title == null) {
                break missingId;
            }

            viewId = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewFinder.findChildView(rootView, viewId);
            if (tvCancel == null) {
                break missingId;
            }

            viewId = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.findChildView(rootView, viewId);
            if (tvContent == null) {
                break missingId;
            }

            viewId = R.id.tv_sure;
            MediumBoldTextView tvSure = (MediumBoldTextView) ViewFinder.findChildView(rootView, viewId);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the layout root to be
            // a LinearLayout, otherwise a ClassCastException is thrown.
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, title, tvCancel,
                    tvContent, tvSure);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
