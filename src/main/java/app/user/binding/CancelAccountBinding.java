/*
 * Gives typed access to the six required children of the user_activity_cancel_account layout,
 * whose root is a LinearLayout. inflate creates the tree, detached unless asked otherwise, and
 * hands the root to bind. bind checks each id in a fixed order and returns a filled holder only if
 * none of them is absent. The first absent id stops the checks and becomes the subject of the
 * thrown exception.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class CancelAccountBinding {
  /**
   * The root passed to bind; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementImage;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final WebView webView;

  private CancelAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreementImage,
      @NonNull LinearLayout agreementLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView agreementText, @NonNull TextView confirmText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreementImage = agreementImage;
    this.agreementLayout = agreementLayout;
    this.progressBar = progressBar;
    this.agreementText = agreementText;
    this.confirmText = confirmText;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is built without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added to parent afterwards so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.user_activity_cancel_account, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order ivAgreement, llAgreement, progressBar, tvAgreement, tvConfirm,
      // webView. If both progressBar and webView were missing, only progressBar would be reported.
      id = R.id.ivAgreement;
      ImageView agreementImage = ViewFinder.findView(rootView, id);
      if (agreementImage == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout agreementLayout = ViewFinder.findView(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView agreementText = ViewFinder.findView(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = ViewFinder.findView(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewFinder.findView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CancelAccountBinding((LinearLayout) rootView, agreementImage, agreementLayout,
          progressBar, agreementText, confirmText, webView);
    }
    // Turns the numeric id of the failed lookup into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
