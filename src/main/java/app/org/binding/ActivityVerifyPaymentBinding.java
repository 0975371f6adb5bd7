/*
 * Holds the views of a LinearLayout-rooted layout with eleven required children: an EditText, an
 * ImageView, a LinearLayout and eight TextViews. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing tree to bind. Both routes end in bind, which finds
 * every child by id in declaration order and returns a holder only when none is missing. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class ActivityVerifyPaymentBinding {
    /**
     * Read through getRoot; it is the argument bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Typed as EditText, so the layout must hold an EditText or a subclass under this id, or bind
     * fails on the cast.
     */
    public final EditText etMoney;

    public final ImageView legalStatusView;

    public final LinearLayout llExplain;

    public final TextView tvApplyAuth;

    public final TextView tvBankAccount;

    public final TextView tvBankName;

    public final TextView tvDesc;

    public final TextView tvExplain1;

    public final TextView tvExplain2;

    public final TextView tvMainBtn;

    public final TextView tvOrgName;

    private ActivityVerifyPaymentBinding(LinearLayout rootView, EditText etMoney,
            ImageView legalStatusView, LinearLayout llExplain, TextView tvApplyAuth,
            TextView tvBankAccount, TextView tvBankName, TextView tvDesc, TextView tvExplain1,
            TextView tvExplain2, TextView tvMainBtn, TextView tvOrgName) {
        this.rootView = rootView;
        this.etMoney = etMoney;
        this.legalStatusView = legalStatusView;
        this.llExplain = llExplain;
        this.tvApplyAuth = tvApplyAuth;
        this.tvBankAccount = tvBankAccount;
        this.tvBankName = tvBankName;
        this.tvDesc = tvDesc;
        this.tvExplain1 = tvExplain1;
        this.tvExplain2 = tvExplain2;
        this.tvMainBtn = tvMainBtn;
        this.tvOrgName = tvOrgName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVerifyPaymentBinding inflate(LayoutInflater inflater) {
        // Convenience form for a standalone root: no container supplies layout params and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityVerifyPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot fixed at false, the inflater returns the new root itself, which is
        // what bind needs; a non-null parent only shapes that root's layout params.
        View root = inflater.inflate(R.layout.org_activity_verify_payment, parent, false);
        if (attachToParent) {
            // The attach is done explicitly after inflating; a null parent with attachToParent
            // true throws here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVerifyPaymentBinding bind(View rootView) {
        int id;
        // Each step records its id before the lookup, and a null result breaks out of this block
        // with that id kept. Lookups stop at the first gap, so only one missing view is reported
        // even when several are absent. For example, if the first seven views exist but tvExplain1
        // does not, the message carries tvExplain1's resource name and tvExplain2 onward are not
        // searched.
        missingId: {
            id = R.id.etMoney;
            EditText etMoney = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (etMoney == null) {
                break missingId;
            }

            id = R.id.legalStatusView;
            ImageView legalStatusView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (legalStatusView == null) {
                break missingId;
            }

            id = R.id.llExplain;
            LinearLayout llExplain = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llExplain == null) {
                break missingId;
            }

            id = R.id.tvApplyAuth;
            TextView tvApplyAuth = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvApplyAuth == null) {
                break missingId;
            }

            id = R.id.tvBankAccount;
            TextView tvBankAccount = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvBankAccount == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            TextView tvBankName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvExplain1;
            TextView tvExplain1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvExplain1 == null) {
                break missingId;
            }

            id = R.id.tvExplain2;
            TextView tvExplain2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvExplain2 == null) {
                break missingId;
            }

            id = R.id.tvMainBtn;
            TextView tvMainBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvMainBtn == null) {
                break missingId;
            }

            id = R.id.tvOrgName;
            TextView tvOrgName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout throws
            // ClassCastException only after all eleven children were found.
            return new ActivityVerifyPaymentBinding((LinearLayout) rootView, etMoney, legalStatusView, llExplain, tvApplyAuth, tvBankAccount, tvBankName, tvDesc, tvExplain1, tvExplain2, tvMainBtn, tvOrgName);
        }
        // getResourceName maps the saved id back to its package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
