/*
 * Gives typed access to the seven views of the screen that shows a redeemed ticket and asks for an
 * organisation. inflate builds the tree and bind resolves each view by id. A missing view ends
 * binding with a NullPointerException naming the id, so every public field of a returned binding
 * is non-null.
 */
package cdkeybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.cdkey.R;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.cdkey_activity_exchange_code_use}.
 */
public final class ExchangeCodeUseBinding {
  private final LinearLayout rootView;

  public final ImageView ivTag;

  public final TextView tvTicketName;

  public final TextView tvValidity;

  public final TextView tvPlatform;

  public final RelativeLayout rlSelectOrg;

  public final TextView tvOrgName;

  public final TextView btnSubmit;

  private ExchangeCodeUseBinding(LinearLayout rootView, ImageView ivTag, TextView tvTicketName, TextView tvValidity, TextView tvPlatform, RelativeLayout rlSelectOrg, TextView tvOrgName, TextView btnSubmit) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvTicketName = tvTicketName;
    this.tvValidity = tvValidity;
    this.tvPlatform = tvPlatform;
    this.rlSelectOrg = rlSelectOrg;
    this.tvOrgName = tvOrgName;
    this.btnSubmit = btnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExchangeCodeUseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView lets the parent's layout parameters apply
   * while bind still receives the layout's own root. A null parent is only allowed when
   * attachToParent is false.
   */
  public static ExchangeCodeUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cdkey_activity_exchange_code_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several fields take ids with other names: tvTicketName comes from tvPackageName and tvValidity
   * from tvValidityDate. The lookups run in field order, so when several views are absent only the
   * first one is reported.
   */
  public static ExchangeCodeUseBinding bind(View rootView) {
    ImageView ivTag = ViewFinder.findChildViewById(rootView, R.id.ivTag);
    if (ivTag == null) {
      throw missing(rootView, R.id.ivTag);
    }
    TextView tvTicketName = ViewFinder.findChildViewById(rootView, R.id.tvPackageName);
    if (tvTicketName == null) {
      throw missing(rootView, R.id.tvPackageName);
    }
    TextView tvValidity = ViewFinder.findChildViewById(rootView, R.id.tvValidityDate);
    if (tvValidity == null) {
      throw missing(rootView, R.id.tvValidityDate);
    }
    TextView tvPlatform = ViewFinder.findChildViewById(rootView, R.id.tvPlatform);
    if (tvPlatform == null) {
      throw missing(rootView, R.id.tvPlatform);
    }
    RelativeLayout rlSelectOrg = ViewFinder.findChildViewById(rootView, R.id.rlSelectOrg);
    if (rlSelectOrg == null) {
      throw missing(rootView, R.id.rlSelectOrg);
    }
    TextView tvOrgName = ViewFinder.findChildViewById(rootView, R.id.tvOrgName);
    if (tvOrgName == null) {
      throw missing(rootView, R.id.tvOrgName);
    }
    TextView btnSubmit = ViewFinder.findChildViewById(rootView, R.id.btnSubmit);
    if (btnSubmit == null) {
      throw missing(rootView, R.id.btnSubmit);
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here instead of returning a binding.
    return new ExchangeCodeUseBinding((LinearLayout) rootView, ivTag, tvTicketName, tvValidity, tvPlatform, rlSelectOrg, tvOrgName, btnSubmit);
  }

  /**
   * The message carries the id's full resource name rather than the raw integer, so a failing
   * layout can be identified from the log.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
