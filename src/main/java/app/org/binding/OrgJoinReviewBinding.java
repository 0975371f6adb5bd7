/*
 * Binds the org_activity_join_review layout, whose root is a LinearLayout, into fixed references
 * to eight child views. inflate builds the tree and passes it to bind, which looks up
 * ivReviewStatus through tvReviewTips3 in sequence. bind constructs the binding only when all
 * eight are found. The first absent view stops the sequence and is named in a
 * NullPointerException.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class OrgJoinReviewBinding {
    private final LinearLayout rootView;

    public final ImageView ivReviewStatus;

    public final LinearLayout llReview;

    public final TextView tvGetBack;

    public final TextView tvMainBtn;

    public final ZTBMediumBoldTextView tvReviewStatus;

    public final TextView tvReviewTips1;

    public final TextView tvReviewTips2;

    public final TextView tvReviewTips3;

    /**
     * Private, so instances come only from bind, and every field is non-null once an object
     * exists.
     */
    private OrgJoinReviewBinding(LinearLayout rootView, ImageView ivReviewStatus, LinearLayout llReview,
                                 TextView tvGetBack, TextView tvMainBtn, ZTBMediumBoldTextView tvReviewStatus,
                                 TextView tvReviewTips1, TextView tvReviewTips2, TextView tvReviewTips3) {
        this.rootView = rootView;
        this.ivReviewStatus = ivReviewStatus;
        this.llReview = llReview;
        this.tvGetBack = tvGetBack;
        this.tvMainBtn = tvMainBtn;
        this.tvReviewStatus = tvReviewStatus;
        this.tvReviewTips1 = tvReviewTips1;
        this.tvReviewTips2 = tvReviewTips2;
        this.tvReviewTips3 = tvReviewTips3;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrgJoinReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false during inflation, so a non-null parent only supplies layout
     * params. Attachment happens afterwards, and only if attachToParent is true, which then
     * requires parent to be non-null.
     */
    public static OrgJoinReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_join_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgJoinReviewBinding bind(View rootView) {
        // id is overwritten before each lookup and left unchanged on failure, so after the nested
        // checks it holds the id of the missing view.
        int id;
        id = R.id.ivReviewStatus;
        ImageView ivReviewStatus = (ImageView) ViewFinder.findViewById(rootView, id);
        if (ivReviewStatus != null) {
            id = R.id.llReview;
            LinearLayout llReview = (LinearLayout) ViewFinder.findViewById(rootView, id);
            if (llReview != null) {
                id = R.id.tvGetBack;
                TextView tvGetBack = (TextView) ViewFinder.findViewById(rootView, id);
                if (tvGetBack != null) {
                    id = R.id.tvMainBtn;
                    TextView tvMainBtn = (TextView) ViewFinder.findViewById(rootView, id);
                    if (tvMainBtn != null) {
                        id = R.id.tvReviewStatus;
                        // A view with this id that is not a ZTBMediumBoldTextView fails the cast
                        // with ClassCastException instead of reaching the missing-view path.
                        ZTBMediumBoldTextView tvReviewStatus = (ZTBMediumBoldTextView) ViewFinder.findViewById(rootView, id);
                        if (tvReviewStatus != null) {
                            id = R.id.tvReviewTips1;
                            TextView tvReviewTips1 = (TextView) ViewFinder.findViewById(rootView, id);
                            if (tvReviewTips1 != null) {
                                id = R.id.tvReviewTips2;
                                TextView tvReviewTips2 = (TextView) ViewFinder.findViewById(rootView, id);
                                if (tvReviewTips2 != null) {
                                    id = R.id.tvReviewTips3;
                                    TextView tvReviewTips3 = (TextView) ViewFinder.findViewById(rootView, id);
                                    if (tvReviewTips3 != null) {
                                        // The root is only cast, never looked up, so a root that
                                        // is not a LinearLayout fails here with
                                        // ClassCastException.
                                        return new OrgJoinReviewBinding((LinearLayout) rootView,
                                                ivReviewStatus, llReview, tvGetBack, tvMainBtn,
                                                tvReviewStatus, tvReviewTips1, tvReviewTips2, tvReviewTips3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all three tip views are missing, bind stops at tvReviewTips1, the first of
        // them. id then equals R.id.tvReviewTips1 and the message names package:id/tvReviewTips1;
        // tvReviewTips2 and tvReviewTips3 are never sought.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
