/*
 * Holds typed references to the views of the platform_activity_select layout: a search field, a
 * letter index, a sticky tip, a list and an empty-state block. inflate builds the layout and
 * passes it to bind. bind looks up each required view by ID and either returns a fully populated
 * binding or throws, naming the first ID it could not find. All fields are final and set once in
 * the private constructor, so a binding can only come from inflate or bind.
 */
package app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.widget.LetterIndexView;
import com.norvatro.appsign.platform.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class SelectBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it is given to LinearLayout,
     * so the layout root must be one.
     */
    private final LinearLayout rootView;

    public final ZTBClearEditText etSearch;

    public final ImageView emptyPreview;

    public final LetterIndexView stickyIndex;

    public final LinearLayout emptyLayout;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final TextView stickyTip;

    private SelectBinding(LinearLayout rootView,
                          ZTBClearEditText etSearch,
                          ImageView emptyPreview,
                          LetterIndexView stickyIndex,
                          LinearLayout emptyLayout,
                          RecyclerView recyclerView,
                          TextView emptyText,
                          TextView stickyTip) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.emptyPreview = emptyPreview;
        this.stickyIndex = stickyIndex;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.stickyTip = stickyTip;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the view to the parent itself when
     * attachToParent is true, so parent must be non-null in that case. Passing the parent still
     * lets the inflater build matching layout params.
     */
    public static SelectBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.platform_activity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and updates id before each lookup, so the code after the
     * block knows which view failed. A null from ViewFinder.findChildView breaks out of the
     * labeled block.
     */
    public static SelectBinding bind(View rootView) {
        int id;
        missingId:  {
            id = R.id.etSearch;
            ZTBClearEditText etSearch = (ZTBClearEditText) ViewFinder.findChildView(rootView, id);
            if (etSearch  == null) {
                break missingId;
            }

            id = R.id.iv_empty_preview;
            ImageView emptyPreview = (ImageView) ViewFinder.findChildView(rootView, id);
            if (emptyPreview  == null) {
                break missingId;
            }

            id = R.id.ivStickyIndex;
            LetterIndexView stickyIndex = (LetterIndexView) ViewFinder.findChildView(rootView, id);
            if (stickyIndex  == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (emptyLayout  == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (recyclerView  == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView emptyText = (TextView) ViewFinder.findChildView(rootView, id);
            if (emptyText  == null) {
                break missingId;
            }

            id = R.id.tvStickyTip;
            TextView stickyTip = (TextView) ViewFinder.findChildView(rootView, id);
            if (stickyTip  == null) {
                break missingId;
            }

            return new SelectBinding((LinearLayout) rootView, etSearch, emptyPreview, stickyIndex,
                    emptyLayout, recyclerView, emptyText, stickyTip);
        }
        // Reached only through a break. getResourceName turns the failing ID into its full name,
        // so a missing tvEmpty gives a message ending in the form package:id/tvEmpty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
