/*
 * Inflates user_activity_account_security, or binds a view that already exists, and exposes its
 * four required children as final fields next to a ScrollView root. Every inflate path ends in
 * bind. bind checks the children one at a time in constructor order and returns an instance only
 * when none is missing. A missing child ends the call with a NullPointerException naming that
 * child's resource, so callers never receive a partly filled binding.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class AccountSecurityBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout llCancelAccount;

  @NonNull
  public final RelativeLayout llModifyPhone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlUploadLog;

  private AccountSecurityBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout llCancelAccount, @NonNull RelativeLayout llModifyPhone,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlUploadLog) {
    this.rootView = rootView;
    this.llCancelAccount = llCancelAccount;
    this.llModifyPhone = llModifyPhone;
    this.recycler = recycler;
    this.rlUploadLog = rlUploadLog;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; the view is added by hand below, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.user_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null. For example, if recycler is missing, llCancelAccount and
    // llModifyPhone are found, id is left at R.id.recycler, and rlUploadLog is never looked up.
    missingId: {
      id = R.id.llCancelAccount;
      RelativeLayout llCancelAccount = ViewFinder.findChildViewById(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.llModifyPhone;
      RelativeLayout llModifyPhone = ViewFinder.findChildViewById(rootView, id);
      if (llModifyPhone == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlUploadLog;
      RelativeLayout rlUploadLog = ViewFinder.findChildViewById(rootView, id);
      if (rlUploadLog == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new AccountSecurityBinding((ScrollView) rootView, llCancelAccount, llModifyPhone,
          recycler, rlUploadLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
