/*
 * Binds the cert_activity_manage layout, rooted in a LinearLayout, to eight views: the
 * RelativeLayout flPersonCert, an ImageView, the LinearLayout llOrg, a loading recycler view and
 * four text views. Callers get an instance through inflate, which creates the layout and may add
 * it to a parent, or through bind on an existing root. bind resolves the eight ids one after
 * another inside a labeled block. At the first null it converts that id to its resource name and
 * throws a NullPointerException, so it never returns a partly filled binding.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import views.ViewFinder;

public final class ManageBinding {
    private final LinearLayout rootView;

    public final RelativeLayout flPersonCert;

    public final ImageView ivExpand;

    public final LinearLayout llOrg;

    public final ZTBLoadingRecyclerView recyclerView;

    public final TextView tvApply;

    public final TextView tvOrgName;

    public final TextView tvPersonCert;

    public final TextView tvTips;

    private ManageBinding(LinearLayout rootView, RelativeLayout flPersonCert,
            ImageView ivExpand, LinearLayout llOrg, ZTBLoadingRecyclerView recyclerView,
            TextView tvApply, TextView tvOrgName, TextView tvPersonCert,
            TextView tvTips) {
        this.rootView = rootView;
        this.flPersonCert = flPersonCert;
        this.ivExpand = ivExpand;
        this.llOrg = llOrg;
        this.recyclerView = recyclerView;
        this.tvApply = tvApply;
        this.tvOrgName = tvOrgName;
        this.tvPersonCert = tvPersonCert;
        this.tvTips = tvTips;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is created detached and its layout_ attributes do not produce
     * layout parameters.
     */
    public static ManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false in the inflater call, and adding to parent happens below only
        // on request; then parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cert_activity_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ManageBinding bind(View rootView) {
        int id;
        // Checks run in field order from flPersonCert to tvTips, and id always holds the id of the
        // current lookup, so the error names the first absent view even when later ones are absent
        // too.
        missingId: {
            id = R.id.flPersonCert;
            RelativeLayout flPersonCert = ViewFinder.findChildViewById(rootView, id);
            if (flPersonCert == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView ivExpand = ViewFinder.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.llOrg;
            LinearLayout llOrg = ViewFinder.findChildViewById(rootView, id);
            if (llOrg == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ZTBLoadingRecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView tvApply = ViewFinder.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvOrgName;
            TextView tvOrgName = ViewFinder.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            id = R.id.tvPersonCert;
            TextView tvPersonCert = ViewFinder.findChildViewById(rootView, id);
            if (tvPersonCert == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewFinder.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new ManageBinding((LinearLayout) rootView, flPersonCert, ivExpand, llOrg, recyclerView, tvApply,
                    tvOrgName, tvPersonCert, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
