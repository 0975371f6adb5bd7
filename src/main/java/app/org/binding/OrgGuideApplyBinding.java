/*
 * Binds the org_guide_apply layout, a RelativeLayout root with one required ImageView, ivGuide:
 * inflate builds the tree and bind checks for ivGuide, throwing if it is absent.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class OrgGuideApplyBinding {
    private final RelativeLayout rootView;

    public final ImageView ivGuide;

    private OrgGuideApplyBinding(RelativeLayout rootView, ImageView ivGuide) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OrgGuideApplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so parent only supplies layout params, and attachToParent
     * true requires a non-null parent for addView.
     */
    public static OrgGuideApplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_guide_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgGuideApplyBinding bind(View rootView) {
        int id;
        id = R.id.ivGuide;
        ImageView ivGuide = (ImageView) ViewFinder.findViewById(rootView, id);
        if (ivGuide != null) {
            // The root is cast, not looked up, so a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new OrgGuideApplyBinding((RelativeLayout) rootView, ivGuide);
        }
        // Reached only when ivGuide is missing, so id is always R.id.ivGuide and the message ends
        // in a name of the form package:id/ivGuide.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
