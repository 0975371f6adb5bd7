/*
 * Binds org_activity_detail, whose root is a LinearLayout, to six typed child views, including a
 * RecyclerView and two custom widget types. inflate builds the tree and hands its root to bind.
 * bind searches for each ID in turn, starting from that root, and builds the holder only once all
 * six are present. IDs such as recycler and tvOrgCode are also used by BaseInfoBinding; each
 * binding searches from the root it is given.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBRoundImageView;

import views.ViewFinder;

public final class DetailBinding {
  private final LinearLayout rootView;

  public final ZTBRoundImageView ivOrgLogo;

  public final RecyclerView recycler;

  public final TextView tvCreateTime;

  public final TextView tvOrgCode;

  public final TextView tvOrgManager;

  public final ZTBMediumBoldTextView tvOrgName;

  private DetailBinding(LinearLayout rootView, ZTBRoundImageView ivOrgLogo, RecyclerView recycler,
      TextView tvCreateTime, TextView tvOrgCode, TextView tvOrgManager,
      ZTBMediumBoldTextView tvOrgName) {
    this.rootView = rootView;
    this.ivOrgLogo = ivOrgLogo;
    this.recycler = recycler;
    this.tvCreateTime = tvCreateTime;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgManager = tvOrgManager;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams. Because attachToRoot is false, the returned view is
    // this layout's root, which bind needs. Adding it to parent happens below, when requested.
    View root = inflater.inflate(R.layout.org_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for early exits. Each failed lookup breaks out with id naming the
    // missing view, and the return can be reached only by passing all six checks.
    missingId: {
      id = R.id.ivOrgLogo;
      ZTBRoundImageView ivOrgLogo = ViewFinder.findChildViewById(rootView, id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewFinder.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgManager;
      TextView tvOrgManager = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgManager == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      ZTBMediumBoldTextView tvOrgName = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      return new DetailBinding((LinearLayout) rootView, ivOrgLogo, recycler, tvCreateTime, tvOrgCode,
          tvOrgManager, tvOrgName);
    }
    // Reached only after a break, so id is one of the six IDs searched above. The method throws
    // here rather than return a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
