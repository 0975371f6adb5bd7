/*
 * Wraps the widget_dialog_input layout, rooted in a LinearLayout, in an object with one final
 * field for each required child: an image view, two edit fields and three text views. Inflating
 * through either inflate method and binding an existing view both converge on bind. bind either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.R;
import views.ViewFinder;

public final class DialogInputBinding {
  private final LinearLayout rootView;

  public final ImageView clean;

  public final EditText invitation;

  public final EditText invitationSingle;

  public final TextView title;

  public final TextView tvCancel;

  public final TextView tvSure;

  private DialogInputBinding(LinearLayout rootView, ImageView clean,
      EditText invitation, EditText invitationSingle, TextView title,
      TextView tvCancel, TextView tvSure) {
    this.rootView = rootView;
    this.clean = clean;
    this.invitation = invitation;
    this.invitationSingle = invitationSingle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root has no parent until
   * the caller adds it somewhere.
   */
  public static DialogInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.widget_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogInputBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order. Ids such as tv_cancel and tv_sure also appear in other dialog
      // layouts, but here they are searched for only under rootView.
      id = R.id.clean;
      ImageView clean = ViewFinder.findChildView(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.invitation;
      EditText invitation = ViewFinder.findChildView(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitation_single;
      EditText invitationSingle = ViewFinder.findChildView(rootView, id);
      if (invitationSingle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewFinder.findChildView(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewFinder.findChildView(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type; a root
      // that is not a LinearLayout raises ClassCastException rather than the missing-view error.
      return new DialogInputBinding((LinearLayout) rootView, clean, invitation, invitationSingle,
          title, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
