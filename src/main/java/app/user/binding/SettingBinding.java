/*
 * Binds the twelve child views of the user_activity_setting layout to public final fields. inflate
 * creates the layout and hands its root to bind. bind finds each id in a fixed order, casts it to
 * the field type, and builds the binding only when all twelve are present; the first missing id
 * ends the search with a NullPointerException naming it.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class SettingBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as RelativeLayout, as is llModifyPhone, while llDarkModel and llVersionUpdate are
   * LinearLayout; each cast in bind must match the layout element's real type.
   */
  @NonNull
  public final RelativeLayout llCancelAccount;

  @NonNull
  public final LinearLayout llDarkModel;

  @NonNull
  public final RelativeLayout llModifyPhone;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlUploadLog;

  @NonNull
  public final Switch switchMessage;

  @NonNull
  public final TextView tvDarkModel;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to build an instance, which guarantees every field is
   * non-null.
   */
  private SettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCancelAccount, @NonNull LinearLayout llDarkModel,
      @NonNull RelativeLayout llModifyPhone, @NonNull LinearLayout llVersionUpdate,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlUploadLog,
      @NonNull Switch switchMessage, @NonNull TextView tvDarkModel, @NonNull TextView tvLogout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llCancelAccount = llCancelAccount;
    this.llDarkModel = llDarkModel;
    this.llModifyPhone = llModifyPhone;
    this.llVersionUpdate = llVersionUpdate;
    this.recycler = recycler;
    this.rlAboutUs = rlAboutUs;
    this.rlMessage = rlMessage;
    this.rlUploadLog = rlUploadLog;
    this.switchMessage = switchMessage;
    this.tvDarkModel = tvDarkModel;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only supplies layout parameters, and the root is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the root was attached, it stays in parent even when bind then throws.
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break exits this labeled block past its return and lands on the throw, with id set to the
    // view not found.
    missingId: {
      // This is the first of twelve lookups; the earliest missing id in this order is the one
      // reported.
      id = R.id.llCancelAccount;
      RelativeLayout llCancelAccount = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.llDarkModel;
      LinearLayout llDarkModel = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llDarkModel == null) {
        break missingId;
      }

      id = R.id.llModifyPhone;
      RelativeLayout llModifyPhone = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (llModifyPhone == null) {
        break missingId;
      }

      id = R.id.llVersionUpdate;
      LinearLayout llVersionUpdate = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A non-null result that is not a RecyclerView throws ClassCastException here rather than
      // the missing-view exception.
      RecyclerView recycler = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rlUploadLog;
      RelativeLayout rlUploadLog = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (rlUploadLog == null) {
        break missingId;
      }

      id = R.id.switchMessage;
      Switch switchMessage = (Switch) ViewFinder.findView(rootView, id);
      if (switchMessage == null) {
        break missingId;
      }

      id = R.id.tvDarkModel;
      TextView tvDarkModel = (TextView) ViewFinder.findView(rootView, id);
      if (tvDarkModel == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = (TextView) ViewFinder.findView(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewFinder.findView(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast to LinearLayout happens
      // last.
      return new SettingBinding((LinearLayout) rootView, llCancelAccount, llDarkModel,
          llModifyPhone, llVersionUpdate, recycler, rlAboutUs, rlMessage, rlUploadLog,
          switchMessage, tvDarkModel, tvLogout, tvVersion);
    }
    // id still holds the failed lookup; getResourceName gives its full package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
