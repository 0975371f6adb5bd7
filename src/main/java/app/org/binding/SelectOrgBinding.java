/*
 * Binds org_activity_select_org to four child views under a RelativeLayout root: two
 * LinearLayouts, a RecyclerView and a TextView. inflate creates the tree and passes the root to
 * bind. bind finds each ID in turn and either returns the filled holder or throws for the first ID
 * it cannot find.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class SelectOrgBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llEmpty;

  public final LinearLayout llOrg;

  public final RecyclerView recyclerView;

  public final TextView tvCreateOrg;

  private SelectOrgBinding(RelativeLayout rootView, LinearLayout llEmpty, LinearLayout llOrg,
      RecyclerView recyclerView, TextView tvCreateOrg) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llOrg = llOrg;
    this.recyclerView = recyclerView;
    this.tvCreateOrg = tvCreateOrg;
  }

  @NonNull
  public static SelectOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and bind runs on it directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_select_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOrgBinding bind(@NonNull View rootView) {
    int id;
    // llOrg is found through the snake_case ID ll_org, while llEmpty uses a camelCase ID. Each
    // R.id reference must match the layout exactly.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewFinder.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_org;
      LinearLayout llOrg = ViewFinder.findChildViewById(rootView, id);
      if (llOrg == null) {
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

      return new SelectOrgBinding((RelativeLayout) rootView, llEmpty, llOrg, recyclerView,
          tvCreateOrg);
    }
    // If llEmpty is present but ll_org is absent, the second lookup breaks and recyclerView and
    // tvCreateOrg are never searched. The message then carries the full resource name of ll_org.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
