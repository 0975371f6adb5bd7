/*
 * Binds the widget_dialog_password layout: a LinearLayout root with close, confirm and switch
 * controls, two nested LinearLayouts, a hint text and a numeric keyboard view. Both inflate paths
 * create the view detached, optionally add it to a parent, and pass it to bind. bind checks all
 * seven children in declared order and throws on the first absent one. The resulting fields are
 * final and non-null, so callers can use them without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;
import views.ViewFinder;

public final class DialogPasswordBinding {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  public final TextView btnConfirm;

  public final TextView btnSwitch;

  /**
   * input and llPassword share the LinearLayout type. Only their ids in bind, R.id.input and
   * R.id.ll_password, tell them apart, so swapping those ids would still compile and would swap
   * the two fields.
   */
  public final LinearLayout input;

  public final ZTBNumberKeyboard keyboard;

  public final LinearLayout llPassword;

  public final TextView tvPasswordHint;

  private DialogPasswordBinding(LinearLayout rootView, ImageView btnClose,
      TextView btnConfirm, TextView btnSwitch, LinearLayout input,
      ZTBNumberKeyboard keyboard, LinearLayout llPassword,
      TextView tvPasswordHint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnSwitch = btnSwitch;
    this.input = input;
    this.keyboard = keyboard;
    this.llPassword = llPassword;
    this.tvPasswordHint = tvPasswordHint;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here. With true, the inflater would return the parent, and
    // bind would then search under the parent and cast it instead of the new layout.
    View view = inflater.inflate(R.layout.widget_dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogPasswordBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewFinder.findChildView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewFinder.findChildView(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewFinder.findChildView(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewFinder.findChildView(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ZTBNumberKeyboard keyboard = ViewFinder.findChildView(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewFinder.findChildView(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewFinder.findChildView(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      return new DialogPasswordBinding((LinearLayout) rootView, btnClose, btnConfirm, btnSwitch,
          input, keyboard, llPassword, tvPasswordHint);
    }
    // Reached only through a break, so id is the id of the view whose lookup returned null;
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
