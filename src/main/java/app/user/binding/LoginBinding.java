/*
 * Binds the user_activity_login layout: fifteen typed child views plus a LinearLayout root, all
 * fixed at construction. The inflate overloads create the tree and delegate to bind, which is also
 * the entry point for a view that already exists. bind looks up the children one by one and gives
 * up at the first missing one, with an exception naming that ID.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBTitleBar;
import views.ViewFinder;

/**
 * A view binding for the user_activity_login layout.
 */
public final class LoginBinding {
  private final LinearLayout rootLayout;

  public final ZTBClearEditText etPhoneNum;

  public final EditText etVerifyCode;

  public final ImageView ivPersonReg;

  /**
   * Filled from R.id.ivWXLogin, whose capitalisation differs from this field's name. Renaming
   * either one means updating the lookup in bind.
   */
  public final ImageView ivWxLogin;

  public final LinearLayout llAreaCode;

  public final LinearLayout llMain;

  public final LinearLayout llPersonReg;

  public final ZTBTitleBar titleBar;

  public final TextView tvAgreement;

  /**
   * bind casts the lookup result to ZTBMediumBoldTextView. A view with this ID of another class
   * fails with ClassCastException rather than a missing-view error.
   */
  public final ZTBMediumBoldTextView tvCode;

  public final TextView tvOneKeyLogin;

  public final TextView tvPolicy;

  public final TextView tvRetrieve;

  public final TextView tvSend;

  public final TextView tvVerifyCode;

  private LoginBinding(LinearLayout rootLayout,
      ZTBClearEditText etPhoneNum, EditText etVerifyCode,
      ImageView ivPersonReg, ImageView ivWxLogin,
      LinearLayout llAreaCode, LinearLayout llMain,
      LinearLayout llPersonReg, ZTBTitleBar titleBar,
      TextView tvAgreement, ZTBMediumBoldTextView tvCode,
      TextView tvOneKeyLogin, TextView tvPolicy, TextView tvRetrieve,
      TextView tvSend, TextView tvVerifyCode) {
    this.rootLayout = rootLayout;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.ivPersonReg = ivPersonReg;
    this.ivWxLogin = ivWxLogin;
    this.llAreaCode = llAreaCode;
    this.llMain = llMain;
    this.llPersonReg = llPersonReg;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvPolicy = tvPolicy;
    this.tvRetrieve = tvRetrieve;
    this.tvSend = tvSend;
    this.tvVerifyCode = tvVerifyCode;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Lookups run in the constructor's parameter order, from etPhoneNum to tvVerifyCode. A null
   * result breaks out of the labelled block, skipping every later lookup and the constructor call.
   */
  public static LoginBinding bind(View rootView) {
    int id;
    // The shared id variable is what lets one error path report any of the fifteen lookups. If,
    // say, titleBar is null, id already holds R.id.titleBar when control leaves the block.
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

      id = R.id.ivPersonReg;
      ImageView ivPersonReg = (ImageView) ViewFinder.findView(rootView, id);
      if (ivPersonReg == null) {
        break missingId;
      }

      id = R.id.ivWXLogin;
      ImageView ivWxLogin = (ImageView) ViewFinder.findView(rootView, id);
      if (ivWxLogin == null) {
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

      id = R.id.llPersonReg;
      LinearLayout llPersonReg = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llPersonReg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewFinder.findView(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCode;
      ZTBMediumBoldTextView tvCode = (ZTBMediumBoldTextView) ViewFinder.findView(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvOneKeyLogin;
      TextView tvOneKeyLogin = (TextView) ViewFinder.findView(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = (TextView) ViewFinder.findView(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRetrieve;
      TextView tvRetrieve = (TextView) ViewFinder.findView(rootView, id);
      if (tvRetrieve == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewFinder.findView(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      TextView tvVerifyCode = (TextView) ViewFinder.findView(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new LoginBinding((LinearLayout) rootView, etPhoneNum, etVerifyCode, ivPersonReg,
          ivWxLogin, llAreaCode, llMain, llPersonReg, titleBar, tvAgreement, tvCode, tvOneKeyLogin,
          tvPolicy, tvRetrieve, tvSend, tvVerifyCode);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message. The exception type is NullPointerException, so callers catching a broader error
    // type will see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the inflated root is not attached and gets no layout parameters from a
   * container.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. Attaching is done by hand afterwards, so
    // bind always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
