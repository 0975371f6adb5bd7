/*
 * Binds the org_activity_register_type_select layout, whose three required children are
 * RelativeLayout containers. The inflate overloads produce the view tree and pass it to bind. bind
 * resolves the three containers in a fixed order and throws if any is absent.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class RegisterTypeSelectBinding {
  private final LinearLayout rootView;

  /**
   * Each of the three fields is cast to RelativeLayout in bind, so the layout must use that type
   * for these IDs.
   */
  public final RelativeLayout bankView;

  public final RelativeLayout certFileView;

  public final RelativeLayout legalView;

  private RegisterTypeSelectBinding(LinearLayout rootView, RelativeLayout bankView,
      RelativeLayout certFileView, RelativeLayout legalView) {
    this.rootView = rootView;
    this.bankView = bankView;
    this.certFileView = certFileView;
    this.legalView = legalView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterTypeSelectBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  public static RegisterTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.org_activity_register_type_select, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterTypeSelectBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookups run in the order bankView, certFileView, legalView. The first null among them is
    // the one reported.
    missingId: {
      id = R.id.bankView;
      RelativeLayout bankView = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (bankView == null) {
        break missingId;
      }

      id = R.id.certFileView;
      RelativeLayout certFileView = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (certFileView == null) {
        break missingId;
      }

      id = R.id.legalView;
      RelativeLayout legalView = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (legalView == null) {
        break missingId;
      }

      // Reached only when all three containers were found.
      return new RegisterTypeSelectBinding((LinearLayout) rootView, bankView, certFileView,
          legalView);
    }
    // id holds the ID of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
