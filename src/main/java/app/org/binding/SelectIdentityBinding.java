/*
 * Gathers the ten child views of org_activity_select_identity into one holder with a
 * RelativeLayout root. Among them are several LinearLayouts, a RecyclerView and an ImageView.
 * inflate creates the views from that layout and passes the root to bind. bind looks up each ID
 * under the root in a fixed order and returns the holder only when every one is found; otherwise
 * it throws, naming the first ID that is missing. Callers reach the root through getRoot and the
 * children through the public final fields.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class SelectIdentityBinding {
  private final RelativeLayout rootView;

  public final ImageView btnSelector;

  public final LinearLayout llOrg;

  public final LinearLayout llOrgEmpty;

  public final LinearLayout llTop;

  public final LinearLayout llUser;

  public final LinearLayout llUserGroup;

  public final RecyclerView recyclerView;

  public final TextView tvCreateOrg;

  public final TextView tvIdentityType;

  public final TextView tvName;

  private SelectIdentityBinding(RelativeLayout rootView, ImageView btnSelector, LinearLayout llOrg,
      LinearLayout llOrgEmpty, LinearLayout llTop, LinearLayout llUser,
      LinearLayout llUserGroup, RecyclerView recyclerView, TextView tvCreateOrg,
      TextView tvIdentityType, TextView tvName) {
    this.rootView = rootView;
    this.btnSelector = btnSelector;
    this.llOrg = llOrg;
    this.llOrgEmpty = llOrgEmpty;
    this.llTop = llTop;
    this.llUser = llUser;
    this.llUserGroup = llUserGroup;
    this.recyclerView = recyclerView;
    this.tvCreateOrg = tvCreateOrg;
    this.tvIdentityType = tvIdentityType;
    this.tvName = tvName;
  }

  @NonNull
  public static SelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new root rather than the parent, so bind
    // gets the layout's own top view. attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.org_activity_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectIdentityBinding bind(@NonNull View rootView) {
    int id;
    // Several IDs here are snake_case, such as btn_selector and ll_user_group, while the fields
    // are camelCase. Renaming an ID in the layout means updating the matching R.id reference
    // below, because the field names are set here and do not follow the IDs.
    missingId: {
      id = R.id.btn_selector;
      ImageView btnSelector = ViewFinder.findChildViewById(rootView, id);
      if (btnSelector == null) {
        break missingId;
      }

      id = R.id.ll_org;
      LinearLayout llOrg = ViewFinder.findChildViewById(rootView, id);
      if (llOrg == null) {
        break missingId;
      }

      id = R.id.llOrgEmpty;
      LinearLayout llOrgEmpty = ViewFinder.findChildViewById(rootView, id);
      if (llOrgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewFinder.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewFinder.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_group;
      LinearLayout llUserGroup = ViewFinder.findChildViewById(rootView, id);
      if (llUserGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCreateOrg;
      TextView tvCreateOrg = ViewFinder.findChildViewById(rootView, id);
      if (tvCreateOrg == null) {
        break missingId;
      }

      id = R.id.tv_identity_type;
      TextView tvIdentityType = ViewFinder.findChildViewById(rootView, id);
      if (tvIdentityType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and the cast requires the layout's top element
      // to be a RelativeLayout. If only tv_name were missing, nine lookups would succeed and id
      // would be R.id.tv_name at the throw.
      return new SelectIdentityBinding((RelativeLayout) rootView, btnSelector, llOrg, llOrgEmpty,
          llTop, llUser, llUserGroup, recyclerView, tvCreateOrg, tvIdentityType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
