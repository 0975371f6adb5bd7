/*
 * Binds the seal management screen: a user seal row, a user name text and a loading recycler view.
 * inflate and bind follow the same path as the other bindings: detached inflation, an optional
 * addView, then ordered lookups that throw on the first missing ID.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.seal.R;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_manage.
 */
public final class SealManagerLayoutBinding {
  private final LinearLayout rootView;

  /**
   * userSealLayout is bound from ll_user_seal and userNameText from tv_user.
   */
  public final LinearLayout userSealLayout;

  public final TextView userNameText;

  public final ZTBLoadingRecyclerView recyclerView;

  private SealManagerLayoutBinding(LinearLayout rootView, LinearLayout userSealLayout, TextView userNameText, ZTBLoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.userSealLayout = userSealLayout;
    this.userNameText = userNameText;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SealManagerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SealManagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.seal_activity_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SealManagerLayoutBinding bind(View rootView) {
    int id;
    // The lookup order is ll_user_seal, tv_user, then recyclerView; the first of these that
    // returns null is the one named in the exception.
    missingId: {
      id = R.id.ll_user_seal;
      LinearLayout userSealLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (userSealLayout == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView userNameText = (TextView) ViewFinder.find(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new SealManagerLayoutBinding((LinearLayout) rootView, userSealLayout, userNameText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
