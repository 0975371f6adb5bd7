/*
 * Binds the org_activity_select_apply_type layout, which has two required LinearLayout children.
 * The inflate overloads produce the root and pass it to bind. bind resolves both children or
 * throws, naming the missing one.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class SelectApplyTypeBinding {
  private final LinearLayout rootView;

  public final LinearLayout legalAuthLayout;

  public final LinearLayout orgAuthLayout;

  private SelectApplyTypeBinding(LinearLayout rootView, LinearLayout legalAuthLayout,
      LinearLayout orgAuthLayout) {
    this.rootView = rootView;
    this.legalAuthLayout = legalAuthLayout;
    this.orgAuthLayout = orgAuthLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectApplyTypeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  public static SelectApplyTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only for layout params here.
    View root = inflater.inflate(R.layout.org_activity_select_apply_type, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectApplyTypeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // llLegalAuth is checked first, so if both children are absent the error names llLegalAuth.
    missingId: {
      id = R.id.llLegalAuth;
      LinearLayout legalAuthLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (legalAuthLayout == null) {
        break missingId;
      }

      id = R.id.llOrgAuth;
      LinearLayout orgAuthLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (orgAuthLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast.
      return new SelectApplyTypeBinding((LinearLayout) rootView, legalAuthLayout, orgAuthLayout);
    }
    // id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
