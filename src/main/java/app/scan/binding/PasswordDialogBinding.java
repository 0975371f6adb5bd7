/*
 * Holds the views of the scan_dialog_password layout, whose root is a RelativeLayout, in typed
 * final fields. The layout has 29 required children: buttons, icons, a number keyboard, several
 * state layouts and text views. inflate builds the layout and calls bind, which checks each child
 * id in a fixed order. bind passes the root and all 29 views, positionally, to the private
 * constructor. If any lookup returns null, bind throws instead, naming the first missing id. The
 * binding only locates views; it sets no text, visibility or listener on any of them.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;

import views.ViewFinder;

public final class PasswordDialogBinding {
  /**
   * Holds the same object as rootView, cast to RelativeLayout in bind.
   */
  private final RelativeLayout root;

  /**
   * Each public view field is final and set once from bind's lookup of its id, so none is null on
   * a constructed binding.
   */
  public final TextView applyAuthButton;

  /**
   * Held as an ImageView, while every other btn_ id in this binding is held as a TextView.
   */
  public final ImageView closeButton;

  public final TextView confirmButton;

  public final TextView makeSealButton;

  public final TextView morePackageButton;

  public final TextView noCertBuyButton;

  public final TextView renewAccountButton;

  public final TextView switchButton;

  public final LinearLayout inputLayout;

  public final ImageView loadingIcon;

  public final ImageView statusIcon;

  /**
   * Bound from R.id.keyboard as a ZTBNumberKeyboard; bind attaches no input handling to it.
   */
  public final ZTBNumberKeyboard keyboard;

  public final LinearLayout accountLayout;

  public final LinearLayout confirmInfoLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout loadingLayout;

  public final LinearLayout noAuthLayout;

  public final LinearLayout noCertLayout;

  public final LinearLayout noSealLayout;

  public final LinearLayout passwordLayout;

  public final TextView certText;

  public final ZTBMediumBoldTextView contentText;

  public final TextView countText;

  public final TextView endTimeText;

  public final ZTBMediumBoldTextView noAuthHintText;

  public final ZTBMediumBoldTextView noSealHintText;

  public final TextView platformText;

  public final TextView productNameText;

  /**
   * Typed as the picture library's MediumBoldTextView rather than the ZTB variant used for
   * contentText and the hint texts. The layout's tv_title must therefore be that class or a
   * subclass.
   */
  public final MediumBoldTextView titleText;

  /**
   * Takes the root and then the 29 views in the exact order bind passes them. Many parameters
   * share a type, so swapping two TextViews would still compile; keep both argument lists aligned.
   */
  private PasswordDialogBinding(RelativeLayout root, TextView applyAuthButton,
      ImageView closeButton, TextView confirmButton, TextView makeSealButton,
      TextView morePackageButton, TextView noCertBuyButton, TextView renewAccountButton,
      TextView switchButton, LinearLayout inputLayout, ImageView loadingIcon, ImageView statusIcon,
      ZTBNumberKeyboard keyboard, LinearLayout accountLayout, LinearLayout confirmInfoLayout,
      LinearLayout contentLayout, LinearLayout loadingLayout, LinearLayout noAuthLayout,
      LinearLayout noCertLayout, LinearLayout noSealLayout, LinearLayout passwordLayout,
      TextView certText, ZTBMediumBoldTextView contentText, TextView countText,
      TextView endTimeText, ZTBMediumBoldTextView noAuthHintText,
      ZTBMediumBoldTextView noSealHintText, TextView platformText, TextView productNameText,
      MediumBoldTextView titleText) {
    this.root = root;
    this.applyAuthButton = applyAuthButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.makeSealButton = makeSealButton;
    this.morePackageButton = morePackageButton;
    this.noCertBuyButton = noCertBuyButton;
    this.renewAccountButton = renewAccountButton;
    this.switchButton = switchButton;
    this.inputLayout = inputLayout;
    this.loadingIcon = loadingIcon;
    this.statusIcon = statusIcon;
    this.keyboard = keyboard;
    this.accountLayout = accountLayout;
    this.confirmInfoLayout = confirmInfoLayout;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.noAuthLayout = noAuthLayout;
    this.noCertLayout = noCertLayout;
    this.noSealLayout = noSealLayout;
    this.passwordLayout = passwordLayout;
    this.certText = certText;
    this.contentText = contentText;
    this.countText = countText;
    this.endTimeText = endTimeText;
    this.noAuthHintText = noAuthHintText;
    this.noSealHintText = noSealHintText;
    this.platformText = platformText;
    this.productNameText = productNameText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the dialog root keeps no parent layout params and is left detached.
   */
  public static PasswordDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, and attaches
    // explicitly below. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.scan_dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    TextView applyAuthButton;
    TextView confirmButton;
    TextView makeSealButton;
    TextView morePackageButton;
    TextView renewAccountButton;
    LinearLayout inputLayout;
    ImageView loadingIcon;
    ImageView statusIcon;
    LinearLayout accountLayout;
    LinearLayout confirmInfoLayout;
    LinearLayout loadingLayout;
    ZTBMediumBoldTextView noAuthHintText;
    ZTBMediumBoldTextView noSealHintText;
    int id;
    // Lookups run top to bottom and the first null ends the block. For example, if both ll_loading
    // and tv_title are absent, only ll_loading is reported.
    missingId: {
      id = R.id.btn_apply_auth;
      applyAuthButton = ViewFinder.findView(rootView, id);
      if (applyAuthButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView closeButton = ViewFinder.findView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // R.id.btn_confirm is also bound by OperationRecordBinding. Each binding passes its own
      // rootView to findView, so each gets the view from its own layout.
      confirmButton = ViewFinder.findView(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_make_seal;
      makeSealButton = ViewFinder.findView(rootView, id);
      if (makeSealButton == null) {
        break missingId;
      }

      id = R.id.btn_more_package;
      morePackageButton = ViewFinder.findView(rootView, id);
      if (morePackageButton == null) {
        break missingId;
      }

      id = R.id.btn_no_cert_buy;
      TextView noCertBuyButton = ViewFinder.findView(rootView, id);
      if (noCertBuyButton == null) {
        break missingId;
      }

      id = R.id.btn_renew_account;
      renewAccountButton = ViewFinder.findView(rootView, id);
      if (renewAccountButton == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView switchButton = ViewFinder.findView(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.input;
      inputLayout = ViewFinder.findView(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      loadingIcon = ViewFinder.findView(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      statusIcon = ViewFinder.findView(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ZTBNumberKeyboard keyboard = ViewFinder.findView(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_account;
      accountLayout = ViewFinder.findView(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_info;
      confirmInfoLayout = ViewFinder.findView(rootView, id);
      if (confirmInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      loadingLayout = ViewFinder.findView(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_auth;
      LinearLayout noAuthLayout = ViewFinder.findView(rootView, id);
      if (noAuthLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_cert;
      LinearLayout noCertLayout = ViewFinder.findView(rootView, id);
      if (noCertLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_seal;
      LinearLayout noSealLayout = ViewFinder.findView(rootView, id);
      if (noSealLayout == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout passwordLayout = ViewFinder.findView(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // tvCert and tvCount are camelCase ids, while their neighbours use snake_case. The R.id
      // names must match the layout ids exactly.
      id = R.id.tvCert;
      TextView certText = ViewFinder.findView(rootView, id);
      if (certText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ZTBMediumBoldTextView contentText = ViewFinder.findView(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewFinder.findView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      // R.id.tv_end_time is shared with OperationRecordBinding's endTimeText and is resolved here
      // against this dialog's rootView.
      TextView endTimeText = ViewFinder.findView(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_no_auth_hint;
      noAuthHintText = ViewFinder.findView(rootView, id);
      if (noAuthHintText == null) {
        break missingId;
      }

      id = R.id.tv_no_seal_hint;
      noSealHintText = ViewFinder.findView(rootView, id);
      if (noSealHintText == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView platformText = ViewFinder.findView(rootView, id);
      if (platformText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productNameText = ViewFinder.findView(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every argument is non-null here. rootView must be a RelativeLayout, or this cast throws
      // ClassCastException even after all 29 lookups succeed.
      return new PasswordDialogBinding((RelativeLayout) rootView, applyAuthButton, closeButton,
          confirmButton, makeSealButton, morePackageButton, noCertBuyButton, renewAccountButton,
          switchButton, inputLayout, loadingIcon, statusIcon, keyboard, accountLayout,
          confirmInfoLayout, contentLayout, loadingLayout, noAuthLayout, noCertLayout, noSealLayout,
          passwordLayout, certText, contentText, countText, endTimeText, noAuthHintText,
          noSealHintText, platformText, productNameText, titleText);
    }
    // Reached only by break; id still holds the failed lookup, so the message carries a name such
    // as package:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
