/*
 * Holds typed references to the six required child views of the widget_dialog_icon layout, whose
 * root is a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind builds
 * an object only when every child id resolves, so no public field of a returned instance is null;
 * otherwise it throws. All fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import views.ViewFinder;

public final class DialogIconBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so a layout whose root is not a
   * RelativeLayout fails with ClassCastException, and only after all six children were found.
   */
  private final RelativeLayout rootView;

  public final ImageView btnClose;

  public final ImageView ivIcon;

  public final TextView tvCancel;

  public final TextView tvContent;

  public final ZTBMediumBoldTextView tvSure;

  public final ZTBMediumBoldTextView tvTitle;

  private DialogIconBinding(RelativeLayout rootView, ImageView btnClose,
      ImageView ivIcon, TextView tvCancel, TextView tvContent,
      ZTBMediumBoldTextView tvSure, ZTBMediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns the inflated layout itself,
    // not the parent, and bind receives that view; attaching is then done by hand. A null parent,
    // as the one-argument inflate passes, leaves the root's layout_ attributes unapplied, and
    // attachToParent true with a null parent fails at addView.
    View view = inflater.inflate(R.layout.widget_dialog_icon, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogIconBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewFinder.findChildView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewFinder.findChildView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewFinder.findChildView(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ZTBMediumBoldTextView tvSure = ViewFinder.findChildView(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTBMediumBoldTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogIconBinding((RelativeLayout) rootView, btnClose, ivIcon, tvCancel,
          tvContent, tvSure, tvTitle);
    }
    // Example: if iv_icon and tv_title are both absent, id still holds iv_icon's value when the
    // block is left, so the message names only that first missing view, in the package:id/iv_icon
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
