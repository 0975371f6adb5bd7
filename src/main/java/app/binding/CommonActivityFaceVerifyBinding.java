/*
 * Binds the common_activity_face_verify layout, whose LinearLayout root holds a ZTBTitleBar and
 * the TextViews tvName, tvNext and tvTips. The inflate path creates the tree and delegates to
 * bind. bind resolves the four children in the order title bar, name, next, tips, and stops at the
 * first absent one with a NullPointerException carrying that ID's resource name. The binding is
 * constructed only when all four resolve, so every public field is non-null for the binding's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_face_verify}.
 */
public final class CommonActivityFaceVerifyBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * {@code titleBar}
   */
  @NonNull
  public final ZTBTitleBar titleBar;

  /**
   * {@code tvName}
   */
  @NonNull
  public final TextView tvName;

  /**
   * {@code tvNext}
   */
  @NonNull
  public final TextView tvNext;

  /**
   * {@code tvTips}
   */
  @NonNull
  public final TextView tvTips;

  private CommonActivityFaceVerifyBinding(@NonNull final LinearLayout root,
      @NonNull final ZTBTitleBar titleBar, @NonNull final TextView tvName,
      @NonNull final TextView tvNext, @NonNull final TextView tvTips) {
    this.root = root;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no parent layout params and must be attached by
    // the caller.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFaceVerifyBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewParent, @NonNull boolean attachToParent) {
    final View root = inflater.inflate(R.layout.common_activity_face_verify, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFaceVerifyBinding bind(@NonNull View view) {

    // R.id.titleBar
    final ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findChildViewById(view, R.id.titleBar);
    if (titleBar == null) {
          final String resourceName = view.getResources().getResourceName(R.id.titleBar);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvName
    final TextView tvName = (TextView) ViewFinder.findChildViewById(view, R.id.tvName);
    if (tvName == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvName);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvNext
    final TextView tvNext = (TextView) ViewFinder.findChildViewById(view, R.id.tvNext);
    if (tvNext == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvNext);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvTips
    final TextView tvTips = (TextView) ViewFinder.findChildViewById(view, R.id.tvTips);
    if (tvTips == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvTips);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // Arguments follow the constructor's parameter order; three of them are TextViews, so swapping
    // two of those would compile but wire the wrong views.
    return new CommonActivityFaceVerifyBinding((LinearLayout) view, titleBar, tvName, tvNext, tvTips);
  }
}
