/*
 * Holds typed references to the views of the auth-expired dialog layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up seven child views by ID and stores them in final fields along with the root. A
 * missing child stops construction with a NullPointerException naming the absent ID, so an
 * instance only exists when every field is non-null.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.seal.R;

import views.ViewFinder;

public final class AuthExpiredDialogBinding {
  private final LinearLayout rootView;

  public final ImageView closeIcon;

  public final TextView updateGroupText;

  public final TextView updateLegalText;

  public final TextView updateMainText;

  public final LinearLayout groupView;

  public final LinearLayout legalView;

  public final LinearLayout mainView;

  private AuthExpiredDialogBinding(LinearLayout rootView, ImageView closeIcon,
      TextView updateGroupText, TextView updateLegalText, TextView updateMainText,
      LinearLayout groupView, LinearLayout legalView, LinearLayout mainView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.updateGroupText = updateGroupText;
    this.updateLegalText = updateLegalText;
    this.updateMainText = updateMainText;
    this.groupView = groupView;
    this.legalView = legalView;
    this.mainView = mainView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthExpiredDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuthExpiredDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for that
    // container, while attaching is left to the check below. When attachToParent is true, parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.seal_dialog_list_auth_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthExpiredDialogBinding bind(View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // was absent. For example, if btnClose is found but btnUpdateGroup is not, the message names
    // btnUpdateGroup.
    missingId: {
      id = R.id.btnClose;
      ImageView closeIcon = (ImageView) ViewFinder.find(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.btnUpdateGroup;
      TextView updateGroupText = (TextView) ViewFinder.find(rootView, id);
      if (updateGroupText == null) {
        break missingId;
      }

      id = R.id.btnUpdateLegal;
      TextView updateLegalText = (TextView) ViewFinder.find(rootView, id);
      if (updateLegalText == null) {
        break missingId;
      }

      id = R.id.btnUpdateMain;
      TextView updateMainText = (TextView) ViewFinder.find(rootView, id);
      if (updateMainText == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupView = (LinearLayout) ViewFinder.find(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.legalView;
      LinearLayout legalView = (LinearLayout) ViewFinder.find(rootView, id);
      if (legalView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      return new AuthExpiredDialogBinding((LinearLayout) rootView, closeIcon, updateGroupText, updateLegalText, updateMainText, groupView, legalView, mainView);
    }
    // Turns the numeric ID into its resource name for a readable error; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
