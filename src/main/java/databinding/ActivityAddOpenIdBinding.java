/*
 * Inflates or wraps the add-by-open-id dialog layout and exposes its two text inputs and two
 * tappable text views as final fields. Both inflate overloads end in bind, which looks up each
 * view by id and builds the instance only when all four are found. The private constructor can
 * only be reached from bind. The layout root must be a LinearLayout, because bind casts it to one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.miniprogram.R;

import views.ViewFinder;

/**
 * Holds the views with ids in miniprogram_dialog_add, the dialog that opens a mini program by open id (AddOpenIdActivity).
 */
public final class ActivityAddOpenIdBinding {
  /**
   * The exact view given to bind, cast to LinearLayout, which getRoot hands back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText openIdEdit;

  @NonNull
  public final EditText platformCodeEdit;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView openButton;

  private ActivityAddOpenIdBinding(@NonNull LinearLayout rootView, @NonNull EditText openIdEdit, @NonNull EditText platformCodeEdit, @NonNull TextView cancelButton, @NonNull TextView openButton) {
    this.rootView = rootView;
    this.openIdEdit = openIdEdit;
    this.platformCodeEdit = platformCodeEdit;
    this.cancelButton = cancelButton;
    this.openButton = openButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOpenIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOpenIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the inflater returns
    // the layout's own root rather than the parent, and bind gets that root. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.miniprogram_dialog_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityAddOpenIdBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just returned null. Lookups run in a fixed order: etOpenId, etPlatform, tvCancel,
    // tvSubmit. For example, if only tvCancel is absent, the first two succeed, id becomes
    // R.id.tvCancel, the break fires and the message names that resource.
    int id;
    missingId: {
      id = R.id.etOpenId;
      EditText openIdEdit = (EditText) ViewFinder.findView(rootView, id);
      if (openIdEdit == null) {
        break missingId;
      }

      id = R.id.etPlatform;
      EditText platformCodeEdit = (EditText) ViewFinder.findView(rootView, id);
      if (platformCodeEdit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelButton = (TextView) ViewFinder.findView(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView openButton = (TextView) ViewFinder.findView(rootView, id);
      if (openButton == null) {
        break missingId;
      }


      // Reached only when all four lookups are non-null. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityAddOpenIdBinding((LinearLayout) rootView, openIdEdit, platformCodeEdit, cancelButton, openButton);
    }
    // getResourceName yields the full package:type/entry name of the failed id, and throws
    // Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
