/*
 * Collects the five required children of the register-manual layout, three image views and two
 * text views, under a LinearLayout root. The inflate overloads differ only in whether a parent is
 * supplied and attached; both inflate with attachToRoot false and delegate to bind. bind resolves
 * the ids in field order and throws NullPointerException for the first one that yields null, so a
 * returned instance has every field set.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import views.ViewFinder;

/**
 * Typed references to the views of org_activity_register_manual. Its ids come from the org
 * module's R.id, not the common module's.
 */
public final class OrgRegisterManualBinding {
  private final LinearLayout rootView;

  /**
   * The three upload image views share one type. Only R.id.ivUploadBack, ivUploadBusiness and
   * ivUploadFace in bind tie each view to its field.
   */
  public final ImageView ivUploadBack;

  public final ImageView ivUploadBusiness;

  public final ImageView ivUploadFace;

  public final TextView tvCheckExample;

  public final TextView tvSubmit;

  private OrgRegisterManualBinding(LinearLayout rootView, ImageView ivUploadBack,
      ImageView ivUploadBusiness, ImageView ivUploadFace,
      TextView tvCheckExample, TextView tvSubmit) {
    this.rootView = rootView;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadBusiness = ivUploadBusiness;
    this.ivUploadFace = ivUploadFace;
    this.tvCheckExample = tvCheckExample;
    this.tvSubmit = tvSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgRegisterManualBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgRegisterManualBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout_ attributes, and it stays unchanged
    // unless attachToParent is true.
    View view = inflater.inflate(R.layout.org_activity_register_manual, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OrgRegisterManualBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewFinder.findChildView(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.ivUploadBusiness;
      ImageView ivUploadBusiness = ViewFinder.findChildView(rootView, id);
      if (ivUploadBusiness == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = ViewFinder.findChildView(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.tvCheckExample;
      TextView tvCheckExample = ViewFinder.findChildView(rootView, id);
      if (tvCheckExample == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.findChildView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new OrgRegisterManualBinding((LinearLayout) rootView, ivUploadBack, ivUploadBusiness,
          ivUploadFace, tvCheckExample, tvSubmit);
    }
    // Example: if only ivUploadFace is absent, the first two lookups pass and the third breaks out
    // of the block. The message then reads Missing required view with ID: followed by
    // ivUploadFace's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
