/*
 * Binds the old-phone verification screen under a RelativeLayout root: a clearable phone field,
 * the area row, the title bar, the area code text and the next button. Both inflate overloads
 * produce a detached tree, add it to the parent if asked, and pass it to bind. bind resolves
 * etPhone, llArea, titleBar, tvAreaCode and tvNext in that order. The binding exists only when all
 * five are found, which is what lets every field carry @NonNull.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

/**
 * Holds the five child views of user_activity_verify_phone: the old phone number, its area code
 * picker and the next button.
 */
public final class VerifyOldPhoneActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZTBClearEditText etPhone;

  /**
   * llArea and tvAreaCode are separate required views; a layout with only one of them fails bind.
   */
  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvNext;

  private VerifyOldPhoneActivityBinding(@NonNull RelativeLayout rootView, @NonNull ZTBClearEditText etPhone, @NonNull LinearLayout llArea, @NonNull ZTBTitleBar titleBar, @NonNull TextView tvAreaCode, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llArea = llArea;
    this.titleBar = titleBar;
    this.tvAreaCode = tvAreaCode;
    this.tvNext = tvNext;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOldPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOldPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws when addView runs; the one-argument inflate
    // never hits this because it passes false.
    View root = inflater.inflate(R.layout.user_activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOldPhoneActivityBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // If etPhone is present and llArea is missing, id is R.id.llArea at the break, so the message
    // names llArea and titleBar onward are never looked up.
    missingId: {
      id = R.id.etPhone;
      ZTBClearEditText etPhone = ViewFinder.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewFinder.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewFinder.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewFinder.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new VerifyOldPhoneActivityBinding((RelativeLayout) rootView, etPhone, llArea, titleBar, tvAreaCode, tvNext);
    }
    // Runs only after a break. The variable reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
