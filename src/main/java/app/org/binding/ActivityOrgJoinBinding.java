/*
 * Holds typed references to the views of the org_activity_join layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up fourteen child views by resource id in a fixed order and passes them, with
 * the root cast to LinearLayout, to the private constructor. Every field is final and set once, so
 * a binding never changes after it is built. If any required view is absent, bind throws instead
 * of returning a partly filled binding.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBRoundImageView;

import views.ViewFinder;

public final class ActivityOrgJoinBinding {
    /**
     * Root of the inflated tree. Its LinearLayout type is fixed by the cast in bind, and it is
     * reached only through getRoot.
     */
    private final LinearLayout rootView;

    public final ZTBClearEditText etManagerGroup;

    public final EditText etReason;

    public final ZTBRoundImageView ivOrgLogo;

    public final LinearLayout llChildManager;

    public final LinearLayout llMember;

    public final TextView tvApply;

    public final TextView tvCreateTime;

    public final TextView tvGetBack;

    public final TextView tvGroup;

    public final TextView tvManager;

    public final TextView tvOrgCode;

    public final TextView tvOrgManager;

    public final ZTBMediumBoldTextView tvOrgName;

    public final OrgUploadFileView uploadFileView;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     * The constructor stores the references without checking them again.
     */
    private ActivityOrgJoinBinding(LinearLayout rootView, ZTBClearEditText etManagerGroup, EditText etReason,
                                   ZTBRoundImageView ivOrgLogo, LinearLayout llChildManager, LinearLayout llMember,
                                   TextView tvApply, TextView tvCreateTime, TextView tvGetBack, TextView tvGroup,
                                   TextView tvManager, TextView tvOrgCode, TextView tvOrgManager,
                                   ZTBMediumBoldTextView tvOrgName, OrgUploadFileView uploadFileView) {
        this.rootView = rootView;
        this.etManagerGroup = etManagerGroup;
        this.etReason = etReason;
        this.ivOrgLogo = ivOrgLogo;
        this.llChildManager = llChildManager;
        this.llMember = llMember;
        this.tvApply = tvApply;
        this.tvCreateTime = tvCreateTime;
        this.tvGetBack = tvGetBack;
        this.tvGroup = tvGroup;
        this.tvManager = tvManager;
        this.tvOrgCode = tvOrgCode;
        this.tvOrgManager = tvOrgManager;
        this.tvOrgName = tvOrgName;
        this.uploadFileView = uploadFileView;
    }

    /**
     * Returns the same root view that was passed to bind, already typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent supplied, the inflater has no container from which to derive layout params
     * for the root.
     */
    public static ActivityOrgJoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachToRoot, so a parent only supplies layout params.
     * Attachment, if requested, happens afterwards through addView, which throws
     * NullPointerException when attachToParent is true and parent is null.
     */
    public static ActivityOrgJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    public static ActivityOrgJoinBinding bind(View rootView) {
        // id holds the resource id of the view being sought. Each failed check falls straight
        // through to the end without changing it, so it then names the first missing view.
        int id;
        id = R.id.etManagerGroup;
        // The lookups nest, so a null result skips every later lookup. A view of the wrong type
        // fails its cast with ClassCastException instead of reaching the missing-view message.
        ZTBClearEditText etManagerGroup = (ZTBClearEditText) ViewFinder.findViewById(rootView, id);
        if (etManagerGroup != null) {
            id = R.id.etReason;
            EditText etReason = (EditText) ViewFinder.findViewById(rootView, id);
            if (etReason != null) {
                id = R.id.ivOrgLogo;
                ZTBRoundImageView ivOrgLogo = (ZTBRoundImageView) ViewFinder.findViewById(rootView, id);
                if (ivOrgLogo != null) {
                    id = R.id.llChildManager;
                    LinearLayout llChildManager = (LinearLayout) ViewFinder.findViewById(rootView, id);
                    if (llChildManager != null) {
                        id = R.id.llMember;
                        LinearLayout llMember = (LinearLayout) ViewFinder.findViewById(rootView, id);
                        if (llMember != null) {
                            id = R.id.tvApply;
                            TextView tvApply = (TextView) ViewFinder.findViewById(rootView, id);
                            if (tvApply != null) {
                                id = R.id.tvCreateTime;
                                TextView tvCreateTime = (TextView) ViewFinder.findViewById(rootView, id);
                                if (tvCreateTime != null) {
                                    id = R.id.tvGetBack;
                                    TextView tvGetBack = (TextView) ViewFinder.findViewById(rootView, id);
                                    if (tvGetBack != null) {
                                        id = R.id.tvGroup;
                                        TextView tvGroup = (TextView) ViewFinder.findViewById(rootView, id);
                                        if (tvGroup != null) {
                                            id = R.id.tvManager;
                                            TextView tvManager = (TextView) ViewFinder.findViewById(rootView, id);
                                            if (tvManager != null) {
                                                id = R.id.tvOrgCode;
                                                TextView tvOrgCode = (TextView) ViewFinder.findViewById(rootView, id);
                                                if (tvOrgCode != null) {
                                                    id = R.id.tvOrgManager;
                                                    TextView tvOrgManager = (TextView) ViewFinder.findViewById(rootView, id);
                                                    if (tvOrgManager != null) {
                                                        id = R.id.tvOrgName;
                                                        ZTBMediumBoldTextView tvOrgName = (ZTBMediumBoldTextView) ViewFinder.findViewById(rootView, id);
                                                        if (tvOrgName != null) {
                                                            id = R.id.uploadFileView;
                                                            OrgUploadFileView uploadFileView = (OrgUploadFileView) ViewFinder.findViewById(rootView, id);
                                                            if (uploadFileView != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root is cast, not looked up, so a root that is
                                                                // not a LinearLayout fails here with
                                                                // ClassCastException.
                                                                return new ActivityOrgJoinBinding((LinearLayout) rootView,
                                                                        etManagerGroup, etReason, ivOrgLogo, llChildManager,
                                                                        llMember, tvApply, tvCreateTime, tvGetBack, tvGroup,
                                                                        tvManager, tvOrgCode, tvOrgManager, tvOrgName, uploadFileView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if etManagerGroup and etReason are found but ivOrgLogo is not, id still equals
        // R.id.ivOrgLogo. getResourceName then gives a name of the form package:id/ivOrgLogo, and
        // the message reads "Missing required view with ID: package:id/ivOrgLogo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
