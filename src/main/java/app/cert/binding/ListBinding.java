/*
 * Binds the cert_activity_list layout, whose root is a LinearLayout, to three fields: a loading
 * recycler view and two text views. inflate creates the layout, optionally attaches it to a
 * parent, and hands the root to bind. bind checks recyclerView, tvApply and tvTips in that order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import views.ViewFinder;

public final class ListBinding {
    private final LinearLayout rootView;

    public final ZTBLoadingRecyclerView recyclerView;

    public final TextView tvApply;

    public final TextView tvTips;

    private ListBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView,
            TextView tvApply, TextView tvTips) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvApply = tvApply;
        this.tvTips = tvTips;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the inflater call and done manually, so with attachToParent true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.cert_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set.
        missingId: {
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

            id = R.id.tvTips;
            TextView tvTips = ViewFinder.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // A root other than a LinearLayout makes this cast throw ClassCastException.
            return new ListBinding((LinearLayout) rootView, recyclerView, tvApply, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
