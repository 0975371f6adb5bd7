/*
 * Wraps a view tree so callers reach its single loading recycler view through a field instead of
 * repeated lookups. Both inflate overloads end in bind, which looks the child up once and either
 * returns a binding or throws an exception naming the missing ID. getRoot returns the top view.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.seal.R;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_legal_support_platform.
 */
public final class LegalSealSupportPlatformBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  private LegalSealSupportPlatformBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LegalSealSupportPlatformBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LegalSealSupportPlatformBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.seal_activity_legal_support_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LegalSealSupportPlatformBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LegalSealSupportPlatformBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only through the break, when the lookup returned null; the resource name ties the
    // exception to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
