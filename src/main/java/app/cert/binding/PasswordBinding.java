/*
 * Turns the password-settings layout into a holder of its LinearLayout root and four required
 * children. Both inflate overloads end in bind, which looks each child up under the root by id.
 * The binding is built only when every lookup succeeds, so a constructed binding never holds a
 * null field. Otherwise bind throws a NullPointerException that names the missing id's resource.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.widget.ZTBSwitch;

import views.ViewFinder;

public final class PasswordBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rlFace;

  public final RelativeLayout rlForgetPassword;

  public final RelativeLayout rlModifyPassword;

  public final ZTBSwitch switchMessage;

  private PasswordBinding(LinearLayout rootView, RelativeLayout rlFace,
      RelativeLayout rlForgetPassword, RelativeLayout rlModifyPassword,
      ZTBSwitch switchMessage) {
    this.rootView = rootView;
    this.rlFace = rlFace;
    this.rlForgetPassword = rlForgetPassword;
    this.rlModifyPassword = rlModifyPassword;
    this.switchMessage = switchMessage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cert_activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rlFace;
      RelativeLayout rlFace = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rlFace == null) {
        break missingId;
      }

      id = R.id.rlForgetPassword;
      RelativeLayout rlForgetPassword = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rlForgetPassword == null) {
        break missingId;
      }

      id = R.id.rlModifyPassword;
      RelativeLayout rlModifyPassword = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      id = R.id.switchMessage;
      // The view under R.id.switchMessage must be a ZTBSwitch, or the cast throws
      // ClassCastException before the null check is reached.
      ZTBSwitch switchMessage = (ZTBSwitch) ViewFinder.findChildViewById(rootView, id);
      if (switchMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the root itself to
      // be a LinearLayout, else ClassCastException.
      return new PasswordBinding((LinearLayout) rootView, rlFace, rlForgetPassword,
          rlModifyPassword, switchMessage);
    }
    // Here id still holds the id that failed. For example, if rlModifyPassword is absent, the two
    // views already found are dropped and the message ends with "<package>:id/rlModifyPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
