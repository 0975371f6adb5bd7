/*
 * Binds the org_activity_list layout, whose LinearLayout root holds llCreateAndJoin, a
 * RecyclerView and rlCreateAndJoin. bind finds the three in that order and returns a binding only
 * when all are present; otherwise it throws, naming the first one missing.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class OrgListBinding {
    private final LinearLayout rootView;

    public final LinearLayout llCreateAndJoin;

    public final RecyclerView recyclerView;

    /**
     * Separate from llCreateAndJoin: a RelativeLayout bound under its own id,
     * R.id.rlCreateAndJoin.
     */
    public final RelativeLayout rlCreateAndJoin;

    private OrgListBinding(LinearLayout rootView, LinearLayout llCreateAndJoin,
                           RecyclerView recyclerView, RelativeLayout rlCreateAndJoin) {
        this.rootView = rootView;
        this.llCreateAndJoin = llCreateAndJoin;
        this.recyclerView = recyclerView;
        this.rlCreateAndJoin = rlCreateAndJoin;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrgListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root; a non-null parent only shapes layout params. If
     * attachToParent is true with a null parent, addView throws.
     */
    public static OrgListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgListBinding bind(View rootView) {
        int id;
        id = R.id.llCreateAndJoin;
        LinearLayout llCreateAndJoin = (LinearLayout) ViewFinder.findViewById(rootView, id);
        if (llCreateAndJoin != null) {
            id = R.id.recyclerView;
            // Cast to the androidx RecyclerView class, so a view of another type under this id
            // throws ClassCastException.
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.rlCreateAndJoin;
                RelativeLayout rlCreateAndJoin = (RelativeLayout) ViewFinder.findViewById(rootView, id);
                if (rlCreateAndJoin != null) {
                    return new OrgListBinding((LinearLayout) rootView, llCreateAndJoin,
                            recyclerView, rlCreateAndJoin);
                }
            }
        }
        // Example: if llCreateAndJoin and recyclerView exist but rlCreateAndJoin does not, id
        // equals R.id.rlCreateAndJoin and the message ends with package:id/rlCreateAndJoin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
