/*
 * Binds the user make-type layout. bind finds a close text and three option containers by ID under
 * a LinearLayout root and keeps them in final fields. It stops at the first missing view and
 * throws a NullPointerException with that ID's resource name, so a returned binding has no null
 * fields.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.seal.R;

import views.ViewFinder;

public final class UserMakeTypeBinding {
  private final LinearLayout rootView;

  public final TextView closeText;

  public final LinearLayout makeLayout;

  public final LinearLayout scanLayout;

  public final LinearLayout signLayout;

  private UserMakeTypeBinding(LinearLayout rootView, TextView closeText,
      LinearLayout makeLayout, LinearLayout scanLayout, LinearLayout signLayout) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.makeLayout = makeLayout;
    this.scanLayout = scanLayout;
    this.signLayout = signLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserMakeTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach false lets parent shape the root's layout params. The
   * explicit addView then attaches only on request and needs parent to be non-null.
   */
  public static UserMakeTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_user_make_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserMakeTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView closeText = (TextView) ViewFinder.find(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The lookups go in this order, so when several IDs are missing only the first one in this
      // sequence is reported.
      id = R.id.btn_make;
      LinearLayout makeLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout scanLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      LinearLayout signLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      return new UserMakeTypeBinding((LinearLayout) rootView, closeText, makeLayout, scanLayout,
          signLayout);
    }
    // Only reached through a break, when id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
