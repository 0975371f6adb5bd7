/*
 * Binds the views of the org_fragment layout, whose root is a ScrollView, into one immutable
 * holder. inflate builds the tree and calls bind, which looks up twenty child views by id one
 * after another and throws at the first that is missing. The scrollView field is not looked up:
 * bind casts the root itself, so scrollView and rootView refer to the same object. Some field
 * names do not match their type or id: llCert and llSeal are ImageViews, llContent is a
 * RelativeLayout, and llSeal is found under R.id.ll_seal.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class OrgFragmentBinding {
    /**
     * Root of the tree, typed as ScrollView by the cast in bind and returned by getRoot.
     */
    private final ScrollView rootView;

    public final LinearLayout expiredTimeView;

    public final LinearLayout expiredTimeViewGroup;

    public final LinearLayout expiredTimeViewLegal;

    public final LinearLayout expiredTimeViewMain;

    public final LinearLayout llApply;

    public final LinearLayout llApplyManager;

    /**
     * An ImageView despite the ll prefix: bind casts the view found under R.id.llCert to
     * ImageView.
     */
    public final ImageView llCert;

    /**
     * A RelativeLayout, not a LinearLayout; the cast in bind fixes this type.
     */
    public final RelativeLayout llContent;

    public final LinearLayout llOperationRecord;

    public final LinearLayout llOrgHelpCentre;

    public final LinearLayout llOrgInfo;

    public final LinearLayout llOrgManager;

    /**
     * An ImageView bound to R.id.ll_seal, so renaming this field does not change the id it is
     * looked up under.
     */
    public final ImageView llSeal;

    public final LinearLayout llWaitTask;

    /**
     * Same object as rootView. bind assigns the cast root to both, so this field has no separate
     * lookup that could fail.
     */
    public final ScrollView scrollView;

    public final TextView tvExpiredTimeGroup;

    public final TextView tvExpiredTimeLegal;

    public final TextView tvExpiredTimeMain;

    public final TextView tvOrgCode;

    public final TextView tvOrgName;

    public final TextView tvTaskCount;

    /**
     * Private; only bind calls it, after each looked-up view has passed its null check. The
     * argument order must match bind's call, which passes the root twice: first as rootView and
     * again as scrollView.
     */
    private OrgFragmentBinding(ScrollView rootView, LinearLayout expiredTimeView,
                               LinearLayout expiredTimeViewGroup, LinearLayout expiredTimeViewLegal,
                               LinearLayout expiredTimeViewMain, LinearLayout llApply, LinearLayout llApplyManager,
                               ImageView llCert, RelativeLayout llContent, LinearLayout llOperationRecord,
                               LinearLayout llOrgHelpCentre, LinearLayout llOrgInfo, LinearLayout llOrgManager,
                               ImageView llSeal, LinearLayout llWaitTask, ScrollView scrollView,
                               TextView tvExpiredTimeGroup, TextView tvExpiredTimeLegal,
                               TextView tvExpiredTimeMain, TextView tvOrgCode, TextView tvOrgName,
                               TextView tvTaskCount) {
        this.rootView = rootView;
        this.expiredTimeView = expiredTimeView;
        this.expiredTimeViewGroup = expiredTimeViewGroup;
        this.expiredTimeViewLegal = expiredTimeViewLegal;
        this.expiredTimeViewMain = expiredTimeViewMain;
        this.llApply = llApply;
        this.llApplyManager = llApplyManager;
        this.llCert = llCert;
        this.llContent = llContent;
        this.llOperationRecord = llOperationRecord;
        this.llOrgHelpCentre = llOrgHelpCentre;
        this.llOrgInfo = llOrgInfo;
        this.llOrgManager = llOrgManager;
        this.llSeal = llSeal;
        this.llWaitTask = llWaitTask;
        this.scrollView = scrollView;
        this.tvExpiredTimeGroup = tvExpiredTimeGroup;
        this.tvExpiredTimeLegal = tvExpiredTimeLegal;
        this.tvExpiredTimeMain = tvExpiredTimeMain;
        this.tvOrgCode = tvOrgCode;
        this.tvOrgName = tvOrgName;
        this.tvTaskCount = tvTaskCount;
    }

    /**
     * Returns the ScrollView root, the same reference held in scrollView.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater has no container from which to derive the root's layout
     * params.
     */
    public static OrgFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout params and
     * attachment is done separately. If attachToParent is true with a null parent, addView throws
     * NullPointerException.
     */
    public static OrgFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    public static OrgFragmentBinding bind(View rootView) {
        // id tracks the view being sought. Every failed null check falls to the end with id still
        // set, which is how the exception names the first missing view.
        int id;
        id = R.id.expiredTimeView;
        // Each lookup sits inside the previous one's success branch, so the order of these blocks
        // is the order in which missing views are reported. Only the first absent view is named.
        LinearLayout expiredTimeView = (LinearLayout) ViewFinder.findViewById(rootView, id);
        if (expiredTimeView != null) {
            id = R.id.expiredTimeViewGroup;
            LinearLayout expiredTimeViewGroup = (LinearLayout) ViewFinder.findViewById(rootView, id);
            if (expiredTimeViewGroup != null) {
                id = R.id.expiredTimeViewLegal;
                LinearLayout expiredTimeViewLegal = (LinearLayout) ViewFinder.findViewById(rootView, id);
                if (expiredTimeViewLegal != null) {
                    id = R.id.expiredTimeViewMain;
                    LinearLayout expiredTimeViewMain = (LinearLayout) ViewFinder.findViewById(rootView, id);
                    if (expiredTimeViewMain != null) {
                        id = R.id.llApply;
                        LinearLayout llApply = (LinearLayout) ViewFinder.findViewById(rootView, id);
                        if (llApply != null) {
                            id = R.id.llApplyManager;
                            LinearLayout llApplyManager = (LinearLayout) ViewFinder.findViewById(rootView, id);
                            if (llApplyManager != null) {
                                id = R.id.llCert;
                                ImageView llCert = (ImageView) ViewFinder.findViewById(rootView, id);
                                if (llCert != null) {
                                    id = R.id.llContent;
                                    RelativeLayout llContent = (RelativeLayout) ViewFinder.findViewById(rootView, id);
                                    if (llContent != null) {
                                        id = R.id.llOperationRecord;
                                        LinearLayout llOperationRecord = (LinearLayout) ViewFinder.findViewById(rootView, id);
                                        if (llOperationRecord != null) {
                                            id = R.id.llOrgHelpCentre;
                                            LinearLayout llOrgHelpCentre = (LinearLayout) ViewFinder.findViewById(rootView, id);
                                            if (llOrgHelpCentre != null) {
                                                id = R.id.llOrgInfo;
                                                LinearLayout llOrgInfo = (LinearLayout) ViewFinder.findViewById(rootView, id);
                                                if (llOrgInfo != null) {
                                                    id = R.id.llOrgManager;
                                                    LinearLayout llOrgManager = (LinearLayout) ViewFinder.findViewById(rootView, id);
                                                    if (llOrgManager != null) {
                                                        // The id uses an underscore while the field is
                                                        // camel-case; the layout must keep ll_seal for this
                                                        // lookup to succeed.
                                                        id = R.id.ll_seal;
                                                        ImageView llSeal = (ImageView) ViewFinder.findViewById(rootView, id);
                                                        if (llSeal != null) {
                                                            id = R.id.llWaitTask;
                                                            LinearLayout llWaitTask = (LinearLayout) ViewFinder.findViewById(rootView, id);
                                                            if (llWaitTask != null) {
                                                                // This casts the root instead of looking it up. id
                                                                // is left at R.id.llWaitTask, so a root that is not
                                                                // a ScrollView throws ClassCastException instead of
                                                                // the missing-view message.
                                                                ScrollView scrollView = (ScrollView) rootView;
                                                                id = R.id.tvExpiredTimeGroup;
                                                                TextView tvExpiredTimeGroup = (TextView) ViewFinder.findViewById(rootView, id);
                                                                if (tvExpiredTimeGroup != null) {
                                                                    id = R.id.tvExpiredTimeLegal;
                                                                    TextView tvExpiredTimeLegal = (TextView) ViewFinder.findViewById(rootView, id);
                                                                    if (tvExpiredTimeLegal != null) {
                                                                        id = R.id.tvExpiredTimeMain;
                                                                        TextView tvExpiredTimeMain = (TextView) ViewFinder.findViewById(rootView, id);
                                                                        if (tvExpiredTimeMain != null) {
                                                                            id = R.id.tvOrgCode;
                                                                            TextView tvOrgCode = (TextView) ViewFinder.findViewById(rootView, id);
                                                                            if (tvOrgCode != null) {
                                                                                id = R.id.tvOrgName;
                                                                                TextView tvOrgName = (TextView) ViewFinder.findViewById(rootView, id);
                                                                                if (tvOrgName != null) {
                                                                                    id = R.id.tvTaskCount;
                                                                                    TextView tvTaskCount = (TextView) ViewFinder.findViewById(rootView, id);
                                                                                    if (tvTaskCount != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. scrollView appears twice in the
                                                                                        // arguments, filling both rootView and the
                                                                                        // scrollView field.
                                                                                        return new OrgFragmentBinding(scrollView, expiredTimeView,
                                                                                                expiredTimeViewGroup, expiredTimeViewLegal,
                                                                                                expiredTimeViewMain, llApply, llApplyManager, llCert,
                                                                                                llContent, llOperationRecord, llOrgHelpCentre,
                                                                                                llOrgInfo, llOrgManager, llSeal, llWaitTask,
                                                                                                scrollView, tvExpiredTimeGroup, tvExpiredTimeLegal,
                                                                                                tvExpiredTimeMain, tvOrgCode, tvOrgName, tvTaskCount);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first thirteen lookups succeed and R.id.ll_seal is not found, id equals
        // R.id.ll_seal. The message then reads "Missing required view with ID: " followed by a
        // name of the form package:id/ll_seal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
