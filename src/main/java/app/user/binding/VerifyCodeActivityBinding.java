/*
 * Binds the code-verification screen under a RelativeLayout root: the code input, the title bar
 * and two text views. bind resolves codeInputView, titleBar, tvResend and tvTips in that order
 * through ViewFinder.findChildViewById. Its return value is assigned to each typed local without a
 * cast. The binding is built only when all four views are non-null, so the @NonNull marks on the
 * fields and getters hold, because the constructor runs only after every null check.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.widget.verificationInputView.VerificationCodeInputView;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

/**
 * Holds the four child views of user_activity_verify_code: the code boxes, the tips naming the
 * phone, and the resend button.
 */
public final class VerifyCodeActivityBinding {
  /**
   * The root is private and exposed through getRoot, typed as the RelativeLayout that the layout's
   * top view must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerificationCodeInputView codeInputView;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTips;

  private VerifyCodeActivityBinding(@NonNull RelativeLayout rootView, @NonNull VerificationCodeInputView codeInputView, @NonNull ZTBTitleBar titleBar, @NonNull TextView tvResend, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.codeInputView = codeInputView;
    this.titleBar = titleBar;
    this.tvResend = tvResend;
    this.tvTips = tvTips;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. The @Nullable parent must still
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.user_activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeActivityBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.codeInputView;
      VerificationCodeInputView codeInputView = ViewFinder.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewFinder.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewFinder.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after all four
      // children were found.
      return new VerifyCodeActivityBinding((RelativeLayout) rootView, codeInputView, titleBar, tvResend, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
