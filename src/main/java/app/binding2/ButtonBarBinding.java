/*
 * Wraps an inflated LinearLayout root and its required text view child, found by ID through
 * ViewFinder; bind is the only way to build an instance.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvatro.appsign.widget.R;

import views.ViewFinder;

public final class ButtonBarBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView button;

  private ButtonBarBinding(LinearLayout rootView, AppCompatTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ButtonBarBinding bind(View rootView) {
    int id;
    // The labeled block is left early only when the lookup fails, so the code after it runs only
    // for a missing view and puts that view's resource name in the exception. On success the root
    // must really be a LinearLayout or the cast throws.
    missingId: {
      id = R.id.btn_1;
      AppCompatTextView button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonBarBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
