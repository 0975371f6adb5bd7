/*
 * Creates the notice screen's typed view holder from its layout. inflate builds the view tree,
 * optionally adds it to a parent, then hands the root to bind. bind looks up three required
 * children by id and either builds the holder or throws, naming the first view it could not find.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import views.ViewFinder;

public final class EidAuthNoticeBinding {
  /**
   * The root passed to bind. It is only handed out through getRoot, so callers can place the whole
   * tree in a hierarchy.
   */
  private final LinearLayout rootView;

  public final LinearLayout llNotice;

  public final ZTBMediumBoldTextView tvCheck;

  public final TextView tvRegister;

  /**
   * Private so that bind is the only way to build an instance, which keeps every public view field
   * non-null.
   */
  private EidAuthNoticeBinding(LinearLayout rootView, LinearLayout llNotice,
      ZTBMediumBoldTextView tvCheck, TextView tvRegister) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.tvCheck = tvCheck;
    this.tvRegister = tvRegister;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EidAuthNoticeBinding inflate(LayoutInflater inflater) {
    // With no parent, the tree is inflated without parent layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static EidAuthNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching is done separately below so that
    // bind always receives that root.
    View root = inflater.inflate(R.layout.org_activity_eid_auth_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static EidAuthNoticeBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view being sought, which
    // skips the return and reaches the throw. For example, if llNotice is found but tvCheck is
    // not, id is R.id.tvCheck and the message names tvCheck.
    missingId: {
      id = R.id.llNotice;
      LinearLayout llNotice = ViewFinder.find(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      ZTBMediumBoldTextView tvCheck = ViewFinder.find(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewFinder.find(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new EidAuthNoticeBinding((LinearLayout) rootView, llNotice, tvCheck, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
