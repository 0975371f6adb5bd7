/*
 * Inflates user_activity_auth_method_choose, or binds a view that already exists, and exposes its
 * LinearLayout root and its single required child. Both inflate overloads route through bind,
 * which throws a NullPointerException naming the id if that child is absent.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class AuthMethodChooseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  private AuthMethodChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ZTBLoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthMethodChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthMethodChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next line and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.user_activity_auth_method_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthMethodChooseBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds; a non-LinearLayout root throws
      // ClassCastException here.
      return new AuthMethodChooseBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
