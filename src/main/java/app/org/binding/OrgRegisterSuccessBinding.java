/*
 * Gives typed access to the four required children of org_activity_register_success: two
 * LinearLayout rows and two text views under a LinearLayout root. inflate always inflates
 * detached, adds the view to a parent only on request, and then calls bind. bind returns an
 * instance only when all four ids resolve.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import views.ViewFinder;

public final class OrgRegisterSuccessBinding {
  private final LinearLayout rootView;

  /**
   * llCertManager and llSealManager are both LinearLayouts, so swapping their ids in bind would
   * still compile and would bind each field to the other row.
   */
  public final LinearLayout llCertManager;

  public final LinearLayout llSealManager;

  public final TextView tvFinish;

  public final TextView tvReview;

  private OrgRegisterSuccessBinding(LinearLayout rootView,
      LinearLayout llCertManager, LinearLayout llSealManager,
      TextView tvFinish, TextView tvReview) {
    this.rootView = rootView;
    this.llCertManager = llCertManager;
    this.llSealManager = llSealManager;
    this.tvFinish = tvFinish;
    this.tvReview = tvReview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgRegisterSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgRegisterSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.org_activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OrgRegisterSuccessBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.llCertManager;
      LinearLayout llCertManager = ViewFinder.findChildView(rootView, id);
      if (llCertManager == null) {
        break missingId;
      }

      id = R.id.llSealManager;
      LinearLayout llSealManager = ViewFinder.findChildView(rootView, id);
      if (llSealManager == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewFinder.findChildView(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewFinder.findChildView(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // The root cast happens only here; even with all four ids found, a root of another type ends
      // in ClassCastException.
      return new OrgRegisterSuccessBinding((LinearLayout) rootView, llCertManager, llSealManager,
          tvFinish, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
