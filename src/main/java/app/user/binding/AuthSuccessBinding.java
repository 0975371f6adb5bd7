/*
 * Turns user_activity_auth_success into a typed holder: a ScrollView root plus one LinearLayout
 * and three TextViews. Both inflate overloads finish in bind. bind resolves the four children in
 * constructor order, and the holder is built only when all are present. When any child is missing,
 * bind throws a NullPointerException built from that child's resource name, so no field can be
 * null.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class AuthSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llJoinOrg;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHandlePersonCert;

  @NonNull
  public final TextView tvTips;

  private AuthSuccessBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llJoinOrg,
      @NonNull TextView tvFinish, @NonNull TextView tvHandlePersonCert, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llJoinOrg = llJoinOrg;
    this.tvFinish = tvFinish;
    this.tvHandlePersonCert = tvHandlePersonCert;
    this.tvTips = tvTips;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, because the manual addView below does that. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_activity_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthSuccessBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks here with id set to the child being sought. For example, if
    // tvFinish is absent, only llJoinOrg has been found, and the exception names R.id.tvFinish.
    missingId: {
      id = R.id.llJoinOrg;
      LinearLayout llJoinOrg = ViewFinder.findChildViewById(rootView, id);
      if (llJoinOrg == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewFinder.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvHandlePersonCert;
      TextView tvHandlePersonCert = ViewFinder.findChildViewById(rootView, id);
      if (tvHandlePersonCert == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewFinder.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; the root must really be a ScrollView, or the cast
      // throws ClassCastException.
      return new AuthSuccessBinding((ScrollView) rootView, llJoinOrg, tvFinish, tvHandlePersonCert,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
