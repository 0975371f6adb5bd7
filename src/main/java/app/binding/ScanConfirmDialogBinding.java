/*
 * Binds the common_dialog_scan_confirm layout: a RelativeLayout root with eight required children.
 * They include cancel and confirm buttons, a title of a custom bold text view type, a check image
 * inside its own LinearLayout, and hint and content views. inflate creates the tree and passes it
 * to bind. bind resolves all eight children by ID and only then calls the private constructor, so
 * a tree missing any of them raises an exception naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class ScanConfirmDialogBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so a root of another
   * type fails with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ZTBMediumBoldTextView btnCancel;

  public final ZTBMediumBoldTextView btnConfirm;

  public final ImageView ivCheck;

  public final ImageView ivHint;

  public final LinearLayout llCheck;

  public final TextView tvContent;

  public final TextView tvHint;

  public final ZTBMediumBoldTextView tvTitle;

  private ScanConfirmDialogBinding(RelativeLayout rootView, ZTBMediumBoldTextView btnCancel,
      ZTBMediumBoldTextView btnConfirm, ImageView ivCheck, ImageView ivHint, LinearLayout llCheck,
      TextView tvContent, TextView tvHint, ZTBMediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivCheck = ivCheck;
    this.ivHint = ivHint;
    this.llCheck = llCheck;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, with id holding that view's ID.
    // Example: if ivCheck is missing, the block breaks after the two buttons, and ivHint, llCheck
    // and the three text views are never checked.
    missingId: {
      id = R.id.btn_cancel;
      ZTBMediumBoldTextView btnCancel = ViewFinder.findView(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ZTBMediumBoldTextView btnConfirm = ViewFinder.findView(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewFinder.findView(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewFinder.findView(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayout llCheck = ViewFinder.findView(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewFinder.findView(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTBMediumBoldTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScanConfirmDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm, ivCheck,
          ivHint, llCheck, tvContent, tvHint, tvTitle);
    }
    // Reached only through a break; the numeric ID left in id is turned into its resource name
    // through the root's Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating; when attachToParent is true the view
    // is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_scan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
