/*
 * Binds the three child views of the user_activity_upload_log layout to public final fields.
 * inflate builds the layout and passes its root to bind, which finds llSelectDate, tvActivation
 * and tvDate in that order and throws a NullPointerException naming the first one that is missing.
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

import views.ViewFinder;

public final class UploadLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvDate;

  private UploadLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelectDate,
      @NonNull TextView tvActivation, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llSelectDate = llSelectDate;
    this.tvActivation = tvActivation;
    this.tvDate = tvDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if given, only shapes the root's layout parameters, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_upload_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break lands on the throw after this block, with id holding the lookup that returned null.
    missingId: {
      id = R.id.llSelectDate;
      LinearLayout llSelectDate = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.tvActivation;
      TextView tvActivation = (TextView) ViewFinder.findView(rootView, id);
      if (tvActivation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewFinder.findView(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayout for this cast.
      return new UploadLogBinding((LinearLayout) rootView, llSelectDate, tvActivation, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no binding exists with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
