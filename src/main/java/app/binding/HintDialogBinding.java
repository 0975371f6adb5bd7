/*
 * Binds the common_dialog_hint layout: a RelativeLayout root with six required children. The
 * buttons and the title use a custom bold text view type; the content and hint text are plain text
 * views, and the hint image is an ImageView. inflate builds the tree and hands it to bind, which
 * looks up every child in a fixed order before calling the private constructor. Used alone, bind
 * applies the same checks to an existing tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class HintDialogBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so a root of another
   * type fails with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ZTBMediumBoldTextView btnCancel;

  public final ZTBMediumBoldTextView btnConfirm;

  public final ImageView ivHint;

  public final TextView tvContent;

  public final TextView tvHint;

  public final ZTBMediumBoldTextView tvTitle;

  private HintDialogBinding(RelativeLayout rootView, ZTBMediumBoldTextView btnCancel,
      ZTBMediumBoldTextView btnConfirm, ImageView ivHint, TextView tvContent, TextView tvHint,
      ZTBMediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivHint = ivHint;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break from any null check carries the failing
    // ID out of the block. Example: a tree lacking only tv_title passes five lookups and then
    // reports tv_title.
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

      id = R.id.ivHint;
      ImageView ivHint = ViewFinder.findView(rootView, id);
      if (ivHint == null) {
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

      return new HintDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm, ivHint,
          tvContent, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params; attaching happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.common_dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
