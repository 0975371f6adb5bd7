/*
 * Binds the org_activity_select_bank layout: a clearable search field, a LetterIndexView, a
 * RecyclerView, an empty-state group, a sticky tip label and a submit text view. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves eight children in a fixed
 * order and builds the binding only if all are present. Otherwise it throws with the first missing
 * ID's resource name.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.widget.LetterIndexView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class SelectBankBinding {
  private final LinearLayout rootView;

  /**
   * Cast to ZTBClearEditText in bind.
   */
  public final ZTBClearEditText search;

  public final ImageView emptyPreview;

  /**
   * Typed as LetterIndexView and found under ivStickyIndex. A view of any other type there fails
   * the cast in bind.
   */
  public final LetterIndexView stickyIndex;

  public final LinearLayout emptyLayout;

  /**
   * androidx RecyclerView found under R.id.recyclerView, a different ID from the one used by the
   * search screen's list.
   */
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final TextView stickyTip;

  public final TextView submit;

  private SelectBankBinding(LinearLayout rootView, ZTBClearEditText search, ImageView emptyPreview,
      LetterIndexView stickyIndex, LinearLayout emptyLayout, RecyclerView recyclerView,
      TextView emptyText, TextView stickyTip, TextView submit) {
    this.rootView = rootView;
    this.search = search;
    this.emptyPreview = emptyPreview;
    this.stickyIndex = stickyIndex;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.stickyTip = stickyTip;
    this.submit = submit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectBankBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's layout params from XML.
    return inflate(inflater, null, false);
  }

  public static SelectBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that attaching stays under the flag's control.
    View root = inflater.inflate(R.layout.org_activity_select_bank, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several IDs here, such as etSearch, llEmpty and tvSubmit, are shared with other layouts.
   * Lookups start from the given rootView, so it must be this layout's root.
   */
  public static SelectBankBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookup order is etSearch, iv_empty_preview, ivStickyIndex, llEmpty, recyclerView,
    // tvEmpty, tvStickyTip, tvSubmit. A break at any step leaves id set to that step's ID.
    missingId: {
      id = R.id.etSearch;
      ZTBClearEditText search = (ZTBClearEditText) ViewFinder.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.iv_empty_preview;
      ImageView emptyPreview = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (emptyPreview == null) {
        break missingId;
      }

      id = R.id.ivStickyIndex;
      LetterIndexView stickyIndex = (LetterIndexView) ViewFinder.findChildViewById(rootView, id);
      if (stickyIndex == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvStickyTip;
      TextView stickyTip = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (stickyTip == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All eight lookups returned views; the root is cast to LinearLayout.
      return new SelectBankBinding((LinearLayout) rootView, search, emptyPreview, stickyIndex,
          emptyLayout, recyclerView, emptyText, stickyTip, submit);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
