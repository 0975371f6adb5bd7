/*
 * Gives typed access to four id-bearing views of the user_activity_edit_validity layout: a
 * LinearLayout container, two text views and a tappable submit text view. The inflate overloads
 * create the tree and pass its root to bind. bind resolves llDate, tvDate, tvLongTerm and tvSubmit
 * in that order through ViewFinder.findView and builds the instance only when all are present. The
 * root must itself be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

/**
 * Holds the views with ids in user_activity_edit_validity, the ID-card validity screen (EditValidityActivity).
 */
public final class ActivityEditValidityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView longTermText;

  @NonNull
  public final TextView submitButton;

  private ActivityEditValidityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLayout, @NonNull TextView dateText, @NonNull TextView longTermText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.longTermText = longTermText;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditValidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root, which bind needs.
    // Attaching is then done by hand, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_edit_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityEditValidityBinding bind(@NonNull View rootView) {
    // id records each id right before its lookup, so when a null result breaks out of missingId
    // the message names that view. For example, a layout lacking tvLongTerm exits with id equal to
    // R.id.tvLongTerm after dateLayout and dateText were found.
    int id;
    missingId: {
      id = R.id.llDate;
      LinearLayout dateLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = (TextView) ViewFinder.findView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvLongTerm;
      TextView longTermText = (TextView) ViewFinder.findView(rootView, id);
      if (longTermText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitButton = (TextView) ViewFinder.findView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // LinearLayout.
      return new ActivityEditValidityBinding((LinearLayout) rootView, dateLayout, dateText, longTermText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
