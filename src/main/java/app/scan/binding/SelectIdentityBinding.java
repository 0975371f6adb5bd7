/*
 * Holds the views of the scan_activity_select_identity layout in typed final fields. inflate
 * builds the layout and passes its root to bind. bind looks up seven child ids in a fixed order
 * and builds the immutable holder only when all of them are found. Otherwise it throws with the
 * resource name of the first missing id. No listeners or adapters are set, so every view is
 * returned as the layout inflated it.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.scan.R;

import views.ViewFinder;

public final class SelectIdentityBinding {
  /**
   * Holds the same object as rootView, cast to LinearLayout in bind.
   */
  private final LinearLayout root;

  public final ImageView selectButton;

  public final LinearLayout orgIdentityLayout;

  public final LinearLayout userIdentityLayout;

  /**
   * Held as a RelativeLayout, while both identity containers are LinearLayouts; the layout must
   * use these classes for each lookup to fit its field.
   */
  public final RelativeLayout userInfoLayout;

  /**
   * Bound from rv_identity as a ZTBLoadingRecyclerView; bind sets no adapter or listener on it.
   */
  public final ZTBLoadingRecyclerView identityList;

  public final TextView nameText;

  public final TextView registerText;

  private SelectIdentityBinding(LinearLayout root, ImageView selectButton,
      LinearLayout orgIdentityLayout, LinearLayout userIdentityLayout,
      RelativeLayout userInfoLayout, ZTBLoadingRecyclerView identityList, TextView nameText,
      TextView registerText) {
    this.root = root;
    this.selectButton = selectButton;
    this.orgIdentityLayout = orgIdentityLayout;
    this.userIdentityLayout = userIdentityLayout;
    this.userInfoLayout = userInfoLayout;
    this.identityList = identityList;
    this.nameText = nameText;
    this.registerText = registerText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static SelectIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, and adds the root
    // below if asked. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.scan_activity_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectIdentityBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The first null ends the block. For example, a missing ll_user_info is reported even if
    // rv_identity is also missing.
    missingId: {
      id = R.id.btn_selector;
      ImageView selectButton = ViewFinder.findView(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.ll_org_identity;
      LinearLayout orgIdentityLayout = ViewFinder.findView(rootView, id);
      if (orgIdentityLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_identity;
      LinearLayout userIdentityLayout = ViewFinder.findView(rootView, id);
      if (userIdentityLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      RelativeLayout userInfoLayout = ViewFinder.findView(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.rv_identity;
      ZTBLoadingRecyclerView identityList = ViewFinder.findView(rootView, id);
      if (identityList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      // tvRegister is camelCase, unlike the other ids here, so the R.id name must match the layout
      // id exactly.
      TextView registerText = ViewFinder.findView(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups pass.
      return new SelectIdentityBinding((LinearLayout) rootView, selectButton, orgIdentityLayout,
          userIdentityLayout, userInfoLayout, identityList, nameText, registerText);
    }
    // id names the lookup that returned null, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
