/*
 * Gives typed access to the miniprogram_activity_webview layout: a ZTBTitleBar, a ProgressBar and
 * a BridgeWebView from the jsbridge library. inflate builds the tree and passes its root to bind.
 * bind resolves titleBar, progressBar and webView in order with ViewFinder.findView and constructs
 * the binding only when all three exist. Otherwise it throws a NullPointerException with the first
 * missing id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norvatro.appsign.widget.ZTBTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.miniprogram.R;

import views.ViewFinder;

/**
 * Holds the views with ids in miniprogram_activity_webview, the web mini program screen (MiniProgramWebActivity).
 */
public final class ActivityMiniProgramWebBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Must be a BridgeWebView in the layout, not a plain WebView, since bind casts to this type.
   */
  @NonNull
  public final BridgeWebView webView;

  private ActivityMiniProgramWebBinding(@NonNull LinearLayout rootView, @NonNull ZTBTitleBar titleBar, @NonNull ProgressBar progressBar, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniProgramWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniProgramWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // The optional attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.miniprogram_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityMiniProgramWebBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if only webView is absent, titleBar and progressBar resolve and the message names
    // R.id.webView.
    int id;
    missingId: {
      id = R.id.titleBar;
      ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = (BridgeWebView) ViewFinder.findView(rootView, id);
      if (webView == null) {
        break missingId;
      }


      // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
      return new ActivityMiniProgramWebBinding((LinearLayout) rootView, titleBar, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
