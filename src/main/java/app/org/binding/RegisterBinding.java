/*
 * Collects the views of the organization registration form: four clearable inputs for ID number,
 * name, organization code and organization name, two tip buttons, area and type rows, a legal
 * switch, label texts and a submit button. inflate creates the layout and hands the root to bind,
 * which looks up fifteen children by ID in a fixed order. The holder is built only when all
 * fifteen are found; the first missing one aborts with a NullPointerException naming its resource.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

public final class RegisterBinding {
  private final LinearLayout rootView;

  public final ImageView codeTipsButton;

  public final ImageView nameTipsButton;

  /**
   * The four inputs share the custom clearable text class, and bind casts each lookup to it.
   */
  public final ZTBClearEditText idNumberInput;

  public final ZTBClearEditText nameInput;

  public final ZTBClearEditText orgCodeInput;

  public final ZTBClearEditText orgNameInput;

  public final LinearLayout orgAreaLayout;

  public final LinearLayout orgTypeLayout;

  public final LinearLayout selectAreaLayout;

  /**
   * bind casts to android.widget.Switch, so the view under switchLegal must be that class or a
   * subclass.
   */
  public final Switch legalSwitch;

  public final TextView orgAreaText;

  public final TextView orgCodeText;

  public final TextView orgNameText;

  public final TextView orgTypeText;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under tvSubmit.
   */
  public final TextView submitButton;

  private RegisterBinding(LinearLayout rootView, ImageView codeTipsButton,
      ImageView nameTipsButton, ZTBClearEditText idNumberInput,
      ZTBClearEditText nameInput, ZTBClearEditText orgCodeInput,
      ZTBClearEditText orgNameInput, LinearLayout orgAreaLayout,
      LinearLayout orgTypeLayout, LinearLayout selectAreaLayout,
      Switch legalSwitch, TextView orgAreaText, TextView orgCodeText,
      TextView orgNameText, TextView orgTypeText, TextView submitButton) {
    this.rootView = rootView;
    this.codeTipsButton = codeTipsButton;
    this.nameTipsButton = nameTipsButton;
    this.idNumberInput = idNumberInput;
    this.nameInput = nameInput;
    this.orgCodeInput = orgCodeInput;
    this.orgNameInput = orgNameInput;
    this.orgAreaLayout = orgAreaLayout;
    this.orgTypeLayout = orgTypeLayout;
    this.selectAreaLayout = selectAreaLayout;
    this.legalSwitch = legalSwitch;
    this.orgAreaText = orgAreaText;
    this.orgCodeText = orgCodeText;
    this.orgNameText = orgNameText;
    this.orgTypeText = orgTypeText;
    this.submitButton = submitButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  public static RegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only supplies layout params; the optional addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterBinding bind(View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves the failing one there; with
    // fifteen ordered lookups, a layout missing both etName and tvSubmit reports only etName
    // because it comes first.
    missingId: {
      id = R.id.btnCodeTips;
      ImageView codeTipsButton = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (codeTipsButton == null) {
        break missingId;
      }

      id = R.id.btnNameTips;
      ImageView nameTipsButton = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (nameTipsButton == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      ZTBClearEditText idNumberInput = (ZTBClearEditText) views.ViewFinder.findChildViewById(rootView, id);
      if (idNumberInput == null) {
        break missingId;
      }

      id = R.id.etName;
      ZTBClearEditText nameInput = (ZTBClearEditText) views.ViewFinder.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etOrgCode;
      ZTBClearEditText orgCodeInput = (ZTBClearEditText) views.ViewFinder.findChildViewById(rootView, id);
      if (orgCodeInput == null) {
        break missingId;
      }

      id = R.id.etOrgName;
      ZTBClearEditText orgNameInput = (ZTBClearEditText) views.ViewFinder.findChildViewById(rootView, id);
      if (orgNameInput == null) {
        break missingId;
      }

      id = R.id.llOrgArea;
      LinearLayout orgAreaLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (orgAreaLayout == null) {
        break missingId;
      }

      id = R.id.llOrgType;
      LinearLayout orgTypeLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (orgTypeLayout == null) {
        break missingId;
      }

      id = R.id.llSelectArea;
      LinearLayout selectAreaLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (selectAreaLayout == null) {
        break missingId;
      }

      // The cast runs before the null check, so a view of the wrong type under this ID throws
      // ClassCastException rather than the missing-ID error.
      id = R.id.switchLegal;
      Switch legalSwitch = (Switch) views.ViewFinder.findChildViewById(rootView, id);
      if (legalSwitch == null) {
        break missingId;
      }

      id = R.id.tvOrgArea;
      TextView orgAreaText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgAreaText == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView orgCodeText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgCodeText == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView orgNameText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tvOrgType;
      TextView orgTypeText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgTypeText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitButton = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new RegisterBinding((LinearLayout) rootView, codeTipsButton, nameTipsButton,
          idNumberInput, nameInput, orgCodeInput, orgNameInput, orgAreaLayout, orgTypeLayout,
          selectAreaLayout, legalSwitch, orgAreaText, orgCodeText, orgNameText, orgTypeText,
          submitButton);
    }
    // getResourceName turns the saved int into the readable package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
