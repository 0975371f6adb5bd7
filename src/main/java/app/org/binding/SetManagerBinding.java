/*
 * Holds the eleven child views of org_activity_set_manager under a LinearLayout root: mostly
 * TextViews, plus two ImageViews and one inner LinearLayout. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up every ID in the order the fields are declared
 * and builds the holder only after all eleven are found. The first ID that yields no view stops
 * the search and becomes a NullPointerException carrying that ID's resource name, so the caller
 * never receives a holder with a null field.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class SetManagerBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView btnSet;

  public final TextView btnValidityDefault;

  public final TextView btnValidityMore;

  public final TextView btnValidityOne;

  public final LinearLayout llSelectExpireTime;

  public final ImageView triangleViewDefault;

  public final ImageView triangleViewOne;

  public final TextView tvExpiredTime;

  public final TextView tvTipsMsg;

  public final TextView tvTipsTitle;

  public final TextView tvValidityTips;

  private SetManagerBinding(LinearLayout rootView, TextView btnSet, TextView btnValidityDefault,
      TextView btnValidityMore, TextView btnValidityOne, LinearLayout llSelectExpireTime,
      ImageView triangleViewDefault, ImageView triangleViewOne, TextView tvExpiredTime,
      TextView tvTipsMsg, TextView tvTipsTitle, TextView tvValidityTips) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnValidityDefault = btnValidityDefault;
    this.btnValidityMore = btnValidityMore;
    this.btnValidityOne = btnValidityOne;
    this.llSelectExpireTime = llSelectExpireTime;
    this.triangleViewDefault = triangleViewDefault;
    this.triangleViewOne = triangleViewOne;
    this.tvExpiredTime = tvExpiredTime;
    this.tvTipsMsg = tvTipsMsg;
    this.tvTipsTitle = tvTipsTitle;
    this.tvValidityTips = tvValidityTips;
  }

  @NonNull
  public static SetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams suited to that
    // parent while still returning the root itself. addView below attaches it when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_set_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each of the eleven lookups, so after a break it identifies the view
    // that was absent. For example, if btnSet through triangleViewOne are present but
    // tvExpiredTime is missing, seven lookups succeed and the eighth breaks. tvTipsMsg,
    // tvTipsTitle and tvValidityTips are then never searched.
    missingId: {
      id = R.id.btnSet;
      TextView btnSet = ViewFinder.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnValidityDefault;
      TextView btnValidityDefault = ViewFinder.findChildViewById(rootView, id);
      if (btnValidityDefault == null) {
        break missingId;
      }

      id = R.id.btnValidityMore;
      TextView btnValidityMore = ViewFinder.findChildViewById(rootView, id);
      if (btnValidityMore == null) {
        break missingId;
      }

      id = R.id.btnValidityOne;
      TextView btnValidityOne = ViewFinder.findChildViewById(rootView, id);
      if (btnValidityOne == null) {
        break missingId;
      }

      id = R.id.llSelectExpireTime;
      LinearLayout llSelectExpireTime = ViewFinder.findChildViewById(rootView, id);
      if (llSelectExpireTime == null) {
        break missingId;
      }

      id = R.id.triangleViewDefault;
      ImageView triangleViewDefault = ViewFinder.findChildViewById(rootView, id);
      if (triangleViewDefault == null) {
        break missingId;
      }

      id = R.id.triangleViewOne;
      ImageView triangleViewOne = ViewFinder.findChildViewById(rootView, id);
      if (triangleViewOne == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = ViewFinder.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvTipsMsg;
      TextView tvTipsMsg = ViewFinder.findChildViewById(rootView, id);
      if (tvTipsMsg == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvValidityTips;
      TextView tvValidityTips = ViewFinder.findChildViewById(rootView, id);
      if (tvValidityTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. It runs only after every
      // lookup has succeeded.
      return new SetManagerBinding((LinearLayout) rootView, btnSet, btnValidityDefault,
          btnValidityMore, btnValidityOne, llSelectExpireTime, triangleViewDefault,
          triangleViewOne, tvExpiredTime, tvTipsMsg, tvTipsTitle, tvValidityTips);
    }
    // Only the first missing ID is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
