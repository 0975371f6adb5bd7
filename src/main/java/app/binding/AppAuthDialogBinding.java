/*
 * Turns the common_dialog_app_auth layout into an object holding its LinearLayout root and twelve
 * required child views, two of them custom image widget types. inflate creates the view tree and
 * passes it to bind. bind looks up every child by ID in a fixed order and calls the private
 * constructor only after all of them are found. bind can also be used alone on an existing tree;
 * either way, a missing child raises an exception naming its ID instead of returning a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.CircleImageView;
import com.norvatro.appsign.widget.ZTBRoundImageView;

import views.ViewFinder;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class AppAuthDialogBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so a root of
   * another type fails with a ClassCastException before the constructor runs.
   */
  private final LinearLayout rootView;

  public final TextView btnGrant;

  public final TextView btnRefuse;

  public final CircleImageView ivAppLogo;

  public final ZTBRoundImageView ivAvatar;

  public final LinearLayout llCert;

  public final LinearLayout llInvoice;

  public final LinearLayout llPhone;

  public final LinearLayout llUser;

  public final TextView tvAppName;

  public final TextView tvCard;

  public final TextView tvName;

  public final TextView tvPhone;

  private AppAuthDialogBinding(LinearLayout rootView, TextView btnGrant, TextView btnRefuse,
      CircleImageView ivAppLogo, ZTBRoundImageView ivAvatar, LinearLayout llCert,
      LinearLayout llInvoice, LinearLayout llPhone, LinearLayout llUser, TextView tvAppName,
      TextView tvCard, TextView tvName, TextView tvPhone) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.btnRefuse = btnRefuse;
    this.ivAppLogo = ivAppLogo;
    this.ivAvatar = ivAvatar;
    this.llCert = llCert;
    this.llInvoice = llInvoice;
    this.llPhone = llPhone;
    this.llUser = llUser;
    this.tvAppName = tvAppName;
    this.tvCard = tvCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break from any null check leaves it holding
    // exactly the ID that failed. Example: if btn_grant, btn_refuse and iv_app_logo resolve but
    // iv_avatar does not, the block exits at iv_avatar, and the eight later lookups from ll_cert
    // to tv_phone never run.
    missingId: {
      id = R.id.btn_grant;
      TextView btnGrant = ViewFinder.findView(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewFinder.findView(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      CircleImageView ivAppLogo = ViewFinder.findView(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ZTBRoundImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cert;
      LinearLayout llCert = ViewFinder.findView(rootView, id);
      if (llCert == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout llInvoice = ViewFinder.findView(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewFinder.findView(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewFinder.findView(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewFinder.findView(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewFinder.findView(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewFinder.findView(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The views go to the constructor in
      // the same order as its parameters, and the root cast happens here rather than before the
      // lookups.
      return new AppAuthDialogBinding((LinearLayout) rootView, btnGrant, btnRefuse, ivAppLogo,
          ivAvatar, llCert, llInvoice, llPhone, llUser, tvAppName, tvCard, tvName, tvPhone);
    }
    // Runs only after a break; the failing numeric ID is turned into its resource name through the
    // root's Resources so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachment left false, and
    // the view is added manually when attachToParent is true. That case needs a non-null parent,
    // or addView throws. In both cases the new root goes through bind's checks.
    View root = inflater.inflate(R.layout.common_dialog_app_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
