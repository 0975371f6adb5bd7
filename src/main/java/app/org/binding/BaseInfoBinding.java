/*
 * Ties the org_activity_base_info layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up seven child views by ID and returns them in
 * one holder with final fields. The root is kept privately and returned as a FrameLayout by
 * getRoot. If any of the seven IDs is absent, bind throws and names the first missing ID, so no
 * holder is ever built with a null field.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class BaseInfoBinding {
  private final FrameLayout rootView;

  public final ImageView ivInvite;

  public final RecyclerView recycler;

  public final LinearLayout topContent;

  public final TextView tvOrgCode;

  public final TextView tvOrgLegal;

  public final LinearLayout tvOrgLicense;

  public final TextView tvOrgName;

  private BaseInfoBinding(FrameLayout rootView, ImageView ivInvite, RecyclerView recycler,
      LinearLayout topContent, TextView tvOrgCode, TextView tvOrgLegal, LinearLayout tvOrgLicense,
      TextView tvOrgName) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
    this.recycler = recycler;
    this.topContent = topContent;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgLegal = tvOrgLegal;
    this.tvOrgLicense = tvOrgLicense;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public static BaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams for that
    // parent while still returning the layout's own root, which bind needs. addView below then
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was missing. For
    // example, if ivInvite, recycler and topContent are found but tvOrgCode is not, id stays
    // R.id.tvOrgCode and the last three views are never searched.
    missingId: {
      id = R.id.ivInvite;
      ImageView ivInvite = ViewFinder.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = ViewFinder.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgLegal;
      TextView tvOrgLegal = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgLegal == null) {
        break missingId;
      }

      id = R.id.tvOrgLicense;
      LinearLayout tvOrgLicense = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgLicense == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // This is reached only after all seven lookups return views. The cast requires the layout's
      // top element to be a FrameLayout.
      return new BaseInfoBinding((FrameLayout) rootView, ivInvite, recycler, topContent, tvOrgCode,
          tvOrgLegal, tvOrgLicense, tvOrgName);
    }
    // getResourceName gives the full package:id/entry form, so the message ends with something
    // like id/tvOrgCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
