/*
 * Gives typed access to the foreign-company form's views. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up the area row and its label, the four text inputs
 * and the submit button, in that order, and stores them in final fields. The first absent view
 * stops the lookup with a NullPointerException naming it, so the private constructor only ever
 * receives found views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

/**
 * Binds org_activity_register_foreign: the registration place, company name and number, the legal representative and the submit button.
 */
public final class ActivityOrgRegisterForeignBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutArea;

  public final TextView tvArea;

  public final EditText etCompanyName;

  public final EditText etRegisterNumber;

  public final EditText etLegalName;

  public final EditText etLegalIdNumber;

  public final TextView btnSubmit;

  private ActivityOrgRegisterForeignBinding(LinearLayout rootView, LinearLayout layoutArea, TextView tvArea, EditText etCompanyName, EditText etRegisterNumber, EditText etLegalName, EditText etLegalIdNumber, TextView btnSubmit) {
    this.rootView = rootView;
    this.layoutArea = layoutArea;
    this.tvArea = tvArea;
    this.etCompanyName = etCompanyName;
    this.etRegisterNumber = etRegisterNumber;
    this.etLegalName = etLegalName;
    this.etLegalIdNumber = etLegalIdNumber;
    this.btnSubmit = btnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgRegisterForeignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgRegisterForeignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root still gets layout params from parent. Adding it
    // happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_register_foreign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgRegisterForeignBinding bind(View rootView) {
    int id;
    // Each check breaks out of this block with id still holding the id just searched. Example: if
    // etCompanyName is absent, id equals R.id.etCompanyName at the break and that view is named,
    // even when later views are missing too.
    missingId: {
      id = R.id.layoutArea;
      LinearLayout layoutArea = ViewFinder.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewFinder.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewFinder.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etRegisterNumber;
      EditText etRegisterNumber = ViewFinder.findChildViewById(rootView, id);
      if (etRegisterNumber == null) {
        break missingId;
      }

      id = R.id.etLegalName;
      EditText etLegalName = ViewFinder.findChildViewById(rootView, id);
      if (etLegalName == null) {
        break missingId;
      }

      id = R.id.etLegalIdNumber;
      EditText etLegalIdNumber = ViewFinder.findChildViewById(rootView, id);
      if (etLegalIdNumber == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewFinder.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout; any other
      // root type makes this cast throw ClassCastException.
      return new ActivityOrgRegisterForeignBinding((LinearLayout) rootView, layoutArea, tvArea, etCompanyName, etRegisterNumber, etLegalName, etLegalIdNumber, btnSubmit);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // something like package:id/etLegalName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
