/*
 * Gives typed access to the mini-program authorisation sheet's views. inflate builds the tree from
 * the layout resource and passes it to bind. bind looks up twelve views: the app icon and name,
 * the phone, identity and general rows with their texts, the header row with its image, and the
 * cancel and allow buttons. It stops at the first absent one with a NullPointerException naming
 * it. Otherwise it wraps all of them, with the LinearLayout root, in final fields the screen reads
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.miniprogram.R;

import views.ViewFinder;

/**
 * Holds the views with ids in miniprogram_activity_user_info_auth, the sheet asking the user to share data with a mini program (UserInfoAppAuthActivity).
 */
public final class ActivityUserInfoAppAuthBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout layoutIdentity;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnAllow;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * was checked for null.
   */
  private ActivityUserInfoAppAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull LinearLayout layoutPhone, @NonNull TextView tvPhone, @NonNull LinearLayout layoutIdentity, @NonNull TextView tvRealName, @NonNull TextView tvIdNumber, @NonNull LinearLayout layoutGeneral, @NonNull LinearLayout layoutHeader, @NonNull ImageView ivHeader, @NonNull TextView btnCancel, @NonNull TextView btnAllow) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.layoutPhone = layoutPhone;
    this.tvPhone = tvPhone;
    this.layoutIdentity = layoutIdentity;
    this.tvRealName = tvRealName;
    this.tvIdNumber = tvIdNumber;
    this.layoutGeneral = layoutGeneral;
    this.layoutHeader = layoutHeader;
    this.ivHeader = ivHeader;
    this.btnCancel = btnCancel;
    this.btnAllow = btnAllow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoAppAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens by hand below, so
    // attachToParent true requires a non-null parent despite the @Nullable annotation.
    View root = inflater.inflate(R.layout.miniprogram_activity_user_info_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityUserInfoAppAuthBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view just searched. A break therefore leaves the missing one
    // in id for the message. Example: with tvPhone and btnAllow both absent, tvPhone is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.ivAppIcon;
      // The result of findView is cast before the null check. A null passes the cast, but a view
      // of another class under this id throws ClassCastException here instead of the
      // NullPointerException below.
      ImageView ivAppIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewFinder.findView(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = (LinearLayout) ViewFinder.findView(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) ViewFinder.findView(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.layoutIdentity;
      LinearLayout layoutIdentity = (LinearLayout) ViewFinder.findView(rootView, id);
      if (layoutIdentity == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = (TextView) ViewFinder.findView(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = (TextView) ViewFinder.findView(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = (LinearLayout) ViewFinder.findView(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) ViewFinder.findView(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = (ImageView) ViewFinder.findView(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewFinder.findView(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      TextView btnAllow = (TextView) ViewFinder.findView(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }


      // Reached only after all twelve lookups succeed. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityUserInfoAppAuthBinding((LinearLayout) rootView, ivAppIcon, tvAppName, layoutPhone, tvPhone, layoutIdentity, tvRealName, tvIdNumber, layoutGeneral, layoutHeader, ivHeader, btnCancel, btnAllow);
    }
    // getResourceName gives the package:type/entry form, so a missing btnCancel yields a message
    // ending in package:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
