/*
 * Binds the organization make-type layout. An inflate overload creates the tree and passes it to
 * bind, which finds a close text and three option containers by ID and keeps them as final fields.
 * The lookups stop at the first absent view and throw, so a returned binding never holds a null
 * view.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.seal.R;

import views.ViewFinder;

public final class OrgMakeTypeBinding {
  private final LinearLayout rootView;

  public final TextView closeText;

  public final RelativeLayout makeLayout;

  public final LinearLayout scanLayout;

  public final LinearLayout uploadLayout;

  private OrgMakeTypeBinding(LinearLayout rootView, TextView closeText,
      RelativeLayout makeLayout, LinearLayout scanLayout, LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.makeLayout = makeLayout;
    this.scanLayout = scanLayout;
    this.uploadLayout = uploadLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgMakeTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must be
   * non-null then; with false the caller attaches it later.
   */
  public static OrgMakeTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_org_make_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgMakeTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView closeText = (TextView) ViewFinder.find(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // btn_make is cast to RelativeLayout here, while scan and upload are LinearLayouts. A view
      // of another type under this ID fails with ClassCastException in this cast.
      id = R.id.btn_make;
      RelativeLayout makeLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout scanLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      LinearLayout uploadLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      return new OrgMakeTypeBinding((LinearLayout) rootView, closeText, makeLayout, scanLayout,
          uploadLayout);
    }
    // Reached only by a break, when id still holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
