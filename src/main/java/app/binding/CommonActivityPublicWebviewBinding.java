/*
 * Binds the common_activity_public_webview layout: a LinearLayout root with a ProgressBar, a
 * ZTBTitleBar, a submit TextView and a platform WebView. Inflation goes through inflateWithParent,
 * which can attach the root to a parent before bind runs. bind resolves the four views by ID in
 * the order progressBar, titleBar, tvSubmit, webView. A missing view aborts with a
 * NullPointerException carrying its resource name, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_public_webview}.
 */
public final class CommonActivityPublicWebviewBinding {
  /**
   * Reachable only through getRoot; the class offers no way to replace the root or any child after
   * construction.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * {@code progressBar}
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * {@code titleBar}
   */
  @NonNull
  public final ZTBTitleBar titleBar;

  /**
   * {@code tvSubmit}
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * {@code webView}
   */
  @NonNull
  public final WebView webView;

  private CommonActivityPublicWebviewBinding(@NonNull final LinearLayout root,
      @NonNull final ProgressBar progressBar, @NonNull final ZTBTitleBar titleBar,
      @NonNull final TextView tvSubmit, @NonNull final WebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityPublicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPublicWebviewBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewParent,
      @NonNull boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false; attaching happens only
    // in the explicit addView step, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.common_activity_public_webview, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPublicWebviewBinding bind(@NonNull View view) {

    // R.id.progressBar
    final ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
    if (progressBar == null) {
          final String resourceName = view.getResources().getResourceName(R.id.progressBar);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.titleBar
    final ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findChildViewById(view, R.id.titleBar);
    if (titleBar == null) {
          final String resourceName = view.getResources().getResourceName(R.id.titleBar);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvSubmit
    final TextView tvSubmit = (TextView) ViewFinder.findChildViewById(view, R.id.tvSubmit);
    if (tvSubmit == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvSubmit);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.webView
    final WebView webView = (WebView) ViewFinder.findChildViewById(view, R.id.webView);
    if (webView == null) {
          final String resourceName = view.getResources().getResourceName(R.id.webView);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    return new CommonActivityPublicWebviewBinding((LinearLayout) view, progressBar, titleBar, tvSubmit, webView);
  }
}
