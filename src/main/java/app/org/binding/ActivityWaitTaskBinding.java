/*
 * Gives typed access to a LinearLayout-rooted layout with ten required children: a RelativeLayout,
 * three LinearLayouts, two views of the app's own widget classes and four TextViews. inflate
 * creates the tree and hands it to bind. bind fetches every child by id in a fixed order and
 * returns a holder with all ten set, or throws a NullPointerException naming the first id it could
 * not find. Instances come only from bind, and all fields are final.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class ActivityWaitTaskBinding {
    /**
     * The same reference bind received, cast to LinearLayout, and read only through getRoot.
     */
    private final LinearLayout rootView;

    public final RelativeLayout expiredTimeView;

    public final LinearLayout expiredTimeViewGroup;

    public final LinearLayout expiredTimeViewLegal;

    public final LinearLayout expiredTimeViewMain;

    /**
     * recyclerView and refreshLayout are cast to their exact classes in bind. Changing the view
     * class used for either id in the layout without changing these field types makes bind throw
     * ClassCastException.
     */
    public final ZTBLoadingRecyclerView recyclerView;

    public final NorvaTroRefreshLayout refreshLayout;

    public final TextView tvExpiredTimeGroup;

    public final TextView tvExpiredTimeLegal;

    public final TextView tvExpiredTimeMain;

    public final TextView tvRegister;

    private ActivityWaitTaskBinding(LinearLayout rootView, RelativeLayout expiredTimeView,
            LinearLayout expiredTimeViewGroup, LinearLayout expiredTimeViewLegal,
            LinearLayout expiredTimeViewMain, ZTBLoadingRecyclerView recyclerView,
            NorvaTroRefreshLayout refreshLayout, TextView tvExpiredTimeGroup,
            TextView tvExpiredTimeLegal, TextView tvExpiredTimeMain, TextView tvRegister) {
        this.rootView = rootView;
        this.expiredTimeView = expiredTimeView;
        this.expiredTimeViewGroup = expiredTimeViewGroup;
        this.expiredTimeViewLegal = expiredTimeViewLegal;
        this.expiredTimeViewMain = expiredTimeViewMain;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvExpiredTimeGroup = tvExpiredTimeGroup;
        this.tvExpiredTimeLegal = tvExpiredTimeLegal;
        this.tvExpiredTimeMain = tvExpiredTimeMain;
        this.tvRegister = tvRegister;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWaitTaskBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating without a container: no layout params come from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityWaitTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the inflated root, which bind needs as its rootView;
        // parent, when given, only supplies matching layout params.
        View root = inflater.inflate(R.layout.org_activity_wait_task, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand; attachToParent true with a null parent throws before
            // binding.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWaitTaskBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw below, and because id is updated
        // before every lookup, it names the child that was missing. Order matters: with the four
        // expiredTime containers and recyclerView present but refreshLayout absent, the error
        // names refreshLayout and the four TextViews are never looked up.
        missingId: {
            id = R.id.expiredTimeView;
            // A view found under this id but of the wrong class fails this cast with
            // ClassCastException instead of taking the missing-view path.
            RelativeLayout expiredTimeView = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (expiredTimeView == null) {
                break missingId;
            }

            id = R.id.expiredTimeViewGroup;
            LinearLayout expiredTimeViewGroup = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (expiredTimeViewGroup == null) {
                break missingId;
            }

            id = R.id.expiredTimeViewLegal;
            LinearLayout expiredTimeViewLegal = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (expiredTimeViewLegal == null) {
                break missingId;
            }

            id = R.id.expiredTimeViewMain;
            LinearLayout expiredTimeViewMain = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (expiredTimeViewMain == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            NorvaTroRefreshLayout refreshLayout = (NorvaTroRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvExpiredTimeGroup;
            TextView tvExpiredTimeGroup = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvExpiredTimeGroup == null) {
                break missingId;
            }

            id = R.id.tvExpiredTimeLegal;
            TextView tvExpiredTimeLegal = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvExpiredTimeLegal == null) {
                break missingId;
            }

            id = R.id.tvExpiredTimeMain;
            TextView tvExpiredTimeMain = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvExpiredTimeMain == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            // Reached only when all ten children exist; the root itself must be a LinearLayout, or
            // this cast throws.
            return new ActivityWaitTaskBinding((LinearLayout) rootView, expiredTimeView, expiredTimeViewGroup, expiredTimeViewLegal, expiredTimeViewMain, recyclerView, refreshLayout, tvExpiredTimeGroup, tvExpiredTimeLegal, tvExpiredTimeMain, tvRegister);
        }
        // id still holds the failed lookup's id; getResourceName turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
