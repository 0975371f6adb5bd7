/*
 * Binds the common_dialog_countdown layout: a RelativeLayout root with six required children.
 * These are two buttons of a custom bold text view type, a hint image, and content, hint and title
 * text views. inflate creates the tree and passes it to bind, which checks each child in turn and
 * builds the binding only once all six are found. A caller that already holds the inflated view
 * can call bind directly and gets the same checks.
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
public final class CountdownDialogBinding {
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

  public final TextView tvTitle;

  private CountdownDialogBinding(RelativeLayout rootView, ZTBMediumBoldTextView btnCancel,
      ZTBMediumBoldTextView btnConfirm, ImageView ivHint, TextView tvContent, TextView tvHint,
      TextView tvTitle) {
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
  public static CountdownDialogBinding bind(@NonNull View rootView) {
    int id;
    // The IDs ivHint and tv_hint are two separate lookups for the image and the text. id is set
    // before each lookup, so if ivHint resolves but tv_hint does not, the break leaves id at
    // tv_hint and tv_title is never checked.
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
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CountdownDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm, ivHint,
          tvContent, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; the view is attached afterwards when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
