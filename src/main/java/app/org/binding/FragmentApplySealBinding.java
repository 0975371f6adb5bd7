/*
 * Binds a LinearLayout-rooted layout to twenty-eight required child views and stores each in a
 * final public field. Both inflate overloads inflate the layout and pass its root to bind, the
 * single place the private constructor is called. bind searches for each child by id in the same
 * order the fields are declared. It stops at the first absent child and throws a
 * NullPointerException that names it, and returns a holder only when all twenty-eight are found.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class FragmentApplySealBinding {
    /**
     * Read through getRoot; it is the view bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * btnCommit is a TextView, while the other four btn fields are LinearLayouts; bind casts each
     * to exactly these types, so the layout must match.
     */
    public final TextView btnCommit;

    public final LinearLayout btnEndTime;

    public final LinearLayout btnSelectPlatform;

    public final LinearLayout btnSelectType;

    public final LinearLayout btnStartTime;

    /**
     * etReason is the only EditText here, and ivPlatformNext the only ImageView.
     */
    public final EditText etReason;

    public final ImageView ivPlatformNext;

    public final LinearLayout llBizAuth;

    public final LinearLayout llBizLegal;

    public final LinearLayout llCcUser;

    public final LinearLayout llMain;

    public final LinearLayout llSeal;

    /**
     * The four RecyclerView fields use the androidx class; each id must resolve to a RecyclerView
     * or a subclass of it.
     */
    public final RecyclerView rvBiz;

    public final RecyclerView rvBizLegal;

    public final RecyclerView rvSeal;

    public final RecyclerView rvSealLegal;

    /**
     * sealEmpty and sealLegalEmpty are required like every other field: bind fails if either is
     * absent.
     */
    public final TextView sealEmpty;

    public final TextView sealLegalEmpty;

    public final TextView tvAuditUser;

    public final TextView tvCcUser;

    public final TextView tvEndTime;

    public final TextView tvLegalAuditUser;

    public final TextView tvOther;

    public final TextView tvPlatform;

    public final TextView tvStartTime;

    public final TextView tvType;

    public final TextView tvTypeDesc;

    public final TextView tvValidityTips;

    /**
     * Parameters come in the same order as the fields and the bind lookups. bind's positional call
     * must keep that order, because swapping two arguments of the same type would still compile
     * and bind the wrong views.
     */
    private FragmentApplySealBinding(LinearLayout rootView, TextView btnCommit,
            LinearLayout btnEndTime, LinearLayout btnSelectPlatform, LinearLayout btnSelectType,
            LinearLayout btnStartTime, EditText etReason, ImageView ivPlatformNext,
            LinearLayout llBizAuth, LinearLayout llBizLegal, LinearLayout llCcUser,
            LinearLayout llMain, LinearLayout llSeal, RecyclerView rvBiz, RecyclerView rvBizLegal,
            RecyclerView rvSeal, RecyclerView rvSealLegal, TextView sealEmpty,
            TextView sealLegalEmpty, TextView tvAuditUser, TextView tvCcUser, TextView tvEndTime,
            TextView tvLegalAuditUser, TextView tvOther, TextView tvPlatform, TextView tvStartTime,
            TextView tvType, TextView tvTypeDesc, TextView tvValidityTips) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnEndTime = btnEndTime;
        this.btnSelectPlatform = btnSelectPlatform;
        this.btnSelectType = btnSelectType;
        this.btnStartTime = btnStartTime;
        this.etReason = etReason;
        this.ivPlatformNext = ivPlatformNext;
        this.llBizAuth = llBizAuth;
        this.llBizLegal = llBizLegal;
        this.llCcUser = llCcUser;
        this.llMain = llMain;
        this.llSeal = llSeal;
        this.rvBiz = rvBiz;
        this.rvBizLegal = rvBizLegal;
        this.rvSeal = rvSeal;
        this.rvSealLegal = rvSealLegal;
        this.sealEmpty = sealEmpty;
        this.sealLegalEmpty = sealLegalEmpty;
        this.tvAuditUser = tvAuditUser;
        this.tvCcUser = tvCcUser;
        this.tvEndTime = tvEndTime;
        this.tvLegalAuditUser = tvLegalAuditUser;
        this.tvOther = tvOther;
        this.tvPlatform = tvPlatform;
        this.tvStartTime = tvStartTime;
        this.tvType = tvType;
        this.tvTypeDesc = tvTypeDesc;
        this.tvValidityTips = tvValidityTips;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentApplySealBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params by a container.
        return inflate(inflater, null, false);
    }

    public static FragmentApplySealBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is pinned to false, so the call returns the inflated root that bind
        // expects; a non-null parent only lets the inflater create layout params suited to it.
        View root = inflater.inflate(R.layout.org_fragment_apply_seal, parent, false);
        if (attachToParent) {
            // The caller's attach request is carried out here, after inflation; parent must be
            // non-null in that case, or addView throws before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentApplySealBinding bind(View rootView) {
        int id;
        // id is overwritten just before each of the twenty-eight lookups. A break out of this
        // block therefore leaves it equal to the first id that came back null, and the code after
        // the block turns it into the error.
        missingId: {
            id = R.id.btn_commit;
            // When a view exists under the id but has another class, the cast fails with
            // ClassCastException, not the missing-view error.
            TextView btnCommit = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_end_time;
            LinearLayout btnEndTime = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnEndTime == null) {
                break missingId;
            }

            id = R.id.btn_select_platform;
            LinearLayout btnSelectPlatform = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnSelectPlatform == null) {
                break missingId;
            }

            id = R.id.btn_select_type;
            LinearLayout btnSelectType = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnSelectType == null) {
                break missingId;
            }

            id = R.id.btn_start_time;
            LinearLayout btnStartTime = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnStartTime == null) {
                break missingId;
            }

            // Example of the stop-at-first rule: if the five btn views are found but etReason is
            // absent, id equals etReason's id at the break and the remaining twenty-two lookups
            // never run.
            id = R.id.etReason;
            EditText etReason = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.iv_platform_next;
            ImageView ivPlatformNext = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivPlatformNext == null) {
                break missingId;
            }

            id = R.id.ll_biz_auth;
            LinearLayout llBizAuth = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llBizAuth == null) {
                break missingId;
            }

            id = R.id.ll_biz_legal;
            LinearLayout llBizLegal = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llBizLegal == null) {
                break missingId;
            }

            id = R.id.llCcUser;
            LinearLayout llCcUser = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llCcUser == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_seal;
            LinearLayout llSeal = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llSeal == null) {
                break missingId;
            }

            // The RecyclerView lookups come after the layout containers, so a missing rv_biz is
            // reported only if every earlier view, through ll_seal, was found.
            id = R.id.rv_biz;
            RecyclerView rvBiz = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvBiz == null) {
                break missingId;
            }

            id = R.id.rv_biz_legal;
            RecyclerView rvBizLegal = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvBizLegal == null) {
                break missingId;
            }

            id = R.id.rv_seal;
            RecyclerView rvSeal = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvSeal == null) {
                break missingId;
            }

            id = R.id.rv_seal_legal;
            RecyclerView rvSealLegal = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvSealLegal == null) {
                break missingId;
            }

            id = R.id.seal_empty;
            TextView sealEmpty = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (sealEmpty == null) {
                break missingId;
            }

            id = R.id.seal_legal_empty;
            TextView sealLegalEmpty = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (sealLegalEmpty == null) {
                break missingId;
            }

            id = R.id.tv_audit_user;
            TextView tvAuditUser = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAuditUser == null) {
                break missingId;
            }

            id = R.id.tv_cc_user;
            TextView tvCcUser = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCcUser == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_legal_audit_user;
            TextView tvLegalAuditUser = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLegalAuditUser == null) {
                break missingId;
            }

            id = R.id.tv_other;
            TextView tvOther = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_platform;
            TextView tvPlatform = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPlatform == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_desc;
            TextView tvTypeDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTypeDesc == null) {
                break missingId;
            }

            // This is the last lookup: once tvValidityTips is found the block cannot break, so
            // control reaches the return below.
            id = R.id.tvValidityTips;
            TextView tvValidityTips = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvValidityTips == null) {
                break missingId;
            }

            // The root cast happens only here, after all children were found, so a root that is
            // not a LinearLayout throws ClassCastException rather than the missing-view exception.
            return new FragmentApplySealBinding((LinearLayout) rootView, btnCommit, btnEndTime, btnSelectPlatform, btnSelectType, btnStartTime, etReason, ivPlatformNext, llBizAuth, llBizLegal, llCcUser, llMain, llSeal, rvBiz, rvBizLegal, rvSeal, rvSealLegal, sealEmpty, sealLegalEmpty, tvAuditUser, tvCcUser, tvEndTime, tvLegalAuditUser, tvOther, tvPlatform, tvStartTime, tvType, tvTypeDesc, tvValidityTips);
        }
        // getResourceName gives the package:type/entry form of the saved id, and the message is
        // the fixed prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so callers catching it cannot tell
        // this case apart from other null errors by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
