/*
 * Collects the six required views of the user_activity_certification_commit layout into one holder
 * rooted at a LinearLayout. The flow runs from inflate to bind to the private constructor. inflate
 * produces the tree and optionally adds it to a parent. bind resolves each id in turn and creates
 * the holder only after all of them resolve. Any gap stops binding with a NullPointerException
 * that names the unresolved id.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class CertificationCommitBinding {
  /**
   * Private so callers go through getRoot; it is the same object given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final ImageView holdImage;

  @NonNull
  public final LinearLayout uploadBackLayout;

  @NonNull
  public final TextView uploadHintText;

  @NonNull
  public final TextView submitText;

  private CertificationCommitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView faceImage, @NonNull ImageView holdImage,
      @NonNull LinearLayout uploadBackLayout, @NonNull TextView uploadHintText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.faceImage = faceImage;
    this.holdImage = holdImage;
    this.uploadBackLayout = uploadBackLayout;
    this.uploadHintText = uploadHintText;
    this.submitText = submitText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent set
    // to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; parent only supplies layout params, and attaching is handled by
    // the check below.
    View root = inflater.inflate(R.layout.user_activity_certification_commit, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationCommitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run ivUploadBack, ivUploadFace, ivUploadHold, rlUploadBack,
      // tvPleaseUploadIdentity, tvSubmit. If ivUploadHold returns null, id holds R.id.ivUploadHold
      // at the break, and rlUploadBack and the later ids are never looked up.
      id = R.id.ivUploadBack;
      ImageView backImage = ViewFinder.findView(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView faceImage = ViewFinder.findView(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.ivUploadHold;
      ImageView holdImage = ViewFinder.findView(rootView, id);
      if (holdImage == null) {
        break missingId;
      }

      id = R.id.rlUploadBack;
      LinearLayout uploadBackLayout = ViewFinder.findView(rootView, id);
      if (uploadBackLayout == null) {
        break missingId;
      }

      id = R.id.tvPleaseUploadIdentity;
      TextView uploadHintText = ViewFinder.findView(rootView, id);
      if (uploadHintText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewFinder.findView(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new CertificationCommitBinding((LinearLayout) rootView, backImage, faceImage,
          holdImage, uploadBackLayout, uploadHintText, submitText);
    }
    // The message carries the resource name of the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
