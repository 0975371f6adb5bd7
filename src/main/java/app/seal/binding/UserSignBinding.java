/*
 * Binds the user signature screen. bind finds two image buttons, clear and save texts, a sign
 * container, a SignaturePad and a hint text by ID. It also keeps the root itself as rootContainer.
 * The first lookup that finds nothing ends binding with a NullPointerException naming that ID, so
 * every field of a returned binding is set.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norvatro.appsign.seal.R;

import views.ViewFinder;

public final class UserSignBinding {
  private final LinearLayout rootView;

  public final ImageView blackButton;

  public final ImageView blueButton;

  public final TextView clearText;

  public final TextView saveText;

  /**
   * Same object as rootView: bind takes it from the root with a cast rather than a lookup, so it
   * can never be the missing view.
   */
  public final LinearLayout rootContainer;

  public final RelativeLayout signLayout;

  /**
   * Widget from the imported signature pad library; bind requires the view under signature_pad to
   * be of this type.
   */
  public final SignaturePad signaturePad;

  public final TextView hintText;

  private UserSignBinding(LinearLayout rootView, ImageView blackButton, ImageView blueButton,
      TextView clearText, TextView saveText, LinearLayout rootContainer,
      RelativeLayout signLayout, SignaturePad signaturePad, TextView hintText) {
    this.rootView = rootView;
    this.blackButton = blackButton;
    this.blueButton = blueButton;
    this.clearText = clearText;
    this.saveText = saveText;
    this.rootContainer = rootContainer;
    this.signLayout = signLayout;
    this.signaturePad = signaturePad;
    this.hintText = hintText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must not be
   * null then.
   */
  public static UserSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_user_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserSignBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_black;
      ImageView blackButton = (ImageView) ViewFinder.find(rootView, id);
      if (blackButton == null) {
        break missingId;
      }

      id = R.id.btn_blue;
      ImageView blueButton = (ImageView) ViewFinder.find(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView clearText = (TextView) ViewFinder.find(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView saveText = (TextView) ViewFinder.find(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break. id is reassigned at the next step, so
      // error messages stay accurate.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_sign;
      RelativeLayout signLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = (SignaturePad) ViewFinder.find(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = (TextView) ViewFinder.find(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new UserSignBinding((LinearLayout) rootView, blackButton, blueButton, clearText, saveText, rootContainer, signLayout, signaturePad, hintText);
    }
    // Example: with btn_black and btn_blue present but btn_clear absent, id is R.id.btn_clear here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
