/*
 * Wraps the two required children of the user_activity_edit_email layout, an edit field and a
 * submit text, under a LinearLayout root. inflate builds the tree and defers to bind. bind looks
 * up both ids and throws for whichever one is missing first.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class EditEmailBinding {
  /**
   * The view given to bind; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTBClearEditText emailEdit;

  @NonNull
  public final TextView submitText;

  private EditEmailBinding(@NonNull LinearLayout rootView, @NonNull ZTBClearEditText emailEdit,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.submitText = submitText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and adding to parent
    // happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // etEmail is checked first. If both ids are missing, the message names only etEmail.
      id = R.id.etEmail;
      ZTBClearEditText emailEdit = ViewFinder.findView(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewFinder.findView(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new EditEmailBinding((LinearLayout) rootView, emailEdit, submitText);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
