/*
 * Creates the user_activity_about_us view tree, or wraps one that already exists, and holds typed
 * references to its root and four children. Both inflate overloads end in bind. bind looks up
 * every child by id and constructs the object only after all of them are found, so each public
 * field is non-null once an instance exists. If any child is absent, bind throws a
 * NullPointerException instead of returning.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class AboutUsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final ZTBMediumBoldTextView tvVersion;

  private AboutUsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAgreement,
      @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlThird,
      @NonNull ZTBMediumBoldTextView tvVersion) {
    this.rootView = rootView;
    this.rlAgreement = rlAgreement;
    this.rlPolicy = rlPolicy;
    this.rlThird = rlThird;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, but the inflater
    // never attaches the view itself. Attaching is left to the next step, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.user_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed. For example, if rlThird is absent, id is
    // R.id.rlThird and the message names that entry.
    missingId: {
      id = R.id.rlAgreement;
      RelativeLayout rlAgreement = ViewFinder.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rlPolicy;
      RelativeLayout rlPolicy = ViewFinder.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rlThird;
      RelativeLayout rlThird = ViewFinder.findChildViewById(rootView, id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      ZTBMediumBoldTextView tvVersion = ViewFinder.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new AboutUsBinding((RelativeLayout) rootView, rlAgreement, rlPolicy, rlThird, tvVersion
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
