/*
 * Builds a typed holder for user_activity_verify_user_info, either by inflating the layout or by
 * binding a view that already exists. The holder pairs a RelativeLayout root with six required
 * children: two input fields, a container, a title bar and two TextViews. Every inflate path ends
 * in bind, which resolves the children in constructor order and returns an instance only when all
 * are present. A missing child makes bind throw a NullPointerException that names its resource, so
 * the public fields are never null.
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

public final class VerifyUserInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZTBClearEditText etIdCard;

  @NonNull
  public final ZTBClearEditText etName;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTips;

  private VerifyUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ZTBClearEditText etIdCard, @NonNull ZTBClearEditText etName,
      @NonNull LinearLayout llMain, @NonNull ZTBTitleBar titleBar, @NonNull TextView tvNext,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.llMain = llMain;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and its layout_ attributes are not
    // converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and the addView below does the attaching. A
    // true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_verify_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyUserInfoBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null and leave id on that child. For example, if titleBar is
    // missing, etIdCard, etName and llMain are found, and the exception names R.id.titleBar while
    // tvNext and tvTips are not looked up.
    missingId: {
      id = R.id.etIdCard;
      ZTBClearEditText etIdCard = ViewFinder.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      ZTBClearEditText etName = ViewFinder.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewFinder.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewFinder.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewFinder.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached with all six children found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new VerifyUserInfoBinding((RelativeLayout) rootView, etIdCard, etName, llMain,
          titleBar, tvNext, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs the fixed prefix with the package:type/entry name returned by
    // getResourceName for the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
