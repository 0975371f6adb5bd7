/*
 * Binds the user_activity_modify_phone layout, whose root is a RelativeLayout, to ten typed child
 * views. inflate creates the tree, attaches it only when asked, and hands it to bind. bind
 * resolves each child by ID, in a fixed order, and stops with an exception on the first one it
 * cannot find. The instance never changes after construction.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBTitleBar;
import views.ViewFinder;

/**
 * A view binding for the user_activity_modify_phone layout.
 */
public final class ModifyPhoneBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other screens. bind casts to this type,
   * so it fails if the layout's root element changes.
   */
  private final RelativeLayout rootLayout;

  public final ZTBClearEditText etPhoneNum;

  public final EditText etVerifyCode;

  public final LinearLayout llAreaCode;

  public final LinearLayout llMain;

  public final ZTBTitleBar titleBar;

  public final ZTBMediumBoldTextView tvCode;

  public final TextView tvSend;

  public final TextView tvSubmit;

  public final TextView tvTips;

  public final TextView tvTitle;

  private ModifyPhoneBinding(RelativeLayout rootLayout,
      ZTBClearEditText etPhoneNum, EditText etVerifyCode,
      LinearLayout llAreaCode, LinearLayout llMain,
      ZTBTitleBar titleBar, ZTBMediumBoldTextView tvCode, TextView tvSend,
      TextView tvSubmit, TextView tvTips, TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.llAreaCode = llAreaCode;
    this.llMain = llMain;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The ten lookups follow the constructor's parameter order, and each result is cast to its
   * field's type before the null check. A view of the wrong class therefore throws
   * ClassCastException before the missing-view path is reached.
   */
  public static ModifyPhoneBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it holds the ID of the first missing
    // view; for example, if tvSend is absent, id equals R.id.tvSend and tvSubmit, tvTips and
    // tvTitle are never searched for.
    missingId: {
      id = R.id.etPhoneNum;
      ZTBClearEditText etPhoneNum = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = (EditText) ViewFinder.findView(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      ZTBMediumBoldTextView tvCode = (ZTBMediumBoldTextView) ViewFinder.findView(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewFinder.findView(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewFinder.findView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewFinder.findView(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten children were found.
      return new ModifyPhoneBinding((RelativeLayout) rootView, etPhoneNum, etVerifyCode,
          llAreaCode, llMain, titleBar, tvCode, tvSend, tvSubmit, tvTips, tvTitle);
    }
    // The numeric ID is resolved to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ModifyPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModifyPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; the
    // third argument stays false and attachment happens below.
    View root = inflater.inflate(R.layout.user_activity_modify_phone, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
