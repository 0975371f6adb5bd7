/*
 * Binds the org_activity_apply_payment layout, exposing an editable account field, a selectable
 * bank row and its label, plus account-name, description and apply text views. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up the six children in
 * order and builds the binding only when all are found. Otherwise it throws with the resource name
 * of the first ID that was missing.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class ApplyPaymentBinding {
  private final LinearLayout rootView;

  /**
   * Cast to ZTBClearEditText in bind, so the layout must declare that type under etBankAccount.
   */
  public final ZTBClearEditText bankAccount;

  /**
   * A nested LinearLayout inside the root, separate from rootView. It is looked up by llSelectBank
   * like any other child.
   */
  public final LinearLayout selectBankLayout;

  public final TextView accountName;

  public final TextView apply;

  public final TextView desc;

  public final TextView selectBank;

  private ApplyPaymentBinding(LinearLayout rootView, ZTBClearEditText bankAccount,
      LinearLayout selectBankLayout, TextView accountName, TextView apply, TextView desc,
      TextView selectBank) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.selectBankLayout = selectBankLayout;
    this.accountName = accountName;
    this.apply = apply;
    this.desc = desc;
    this.selectBank = selectBank;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyPaymentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  public static ApplyPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the optional attach below can use addView directly.
    View root = inflater.inflate(R.layout.org_activity_apply_payment, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyPaymentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed check breaks out here with id set to that lookup's ID, which skips the
    // constructor call.
    missingId: {
      id = R.id.etBankAccount;
      ZTBClearEditText bankAccount =
          (ZTBClearEditText) ViewFinder.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.llSelectBank;
      LinearLayout selectBankLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (selectBankLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView accountName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView apply = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvSelectBank;
      TextView selectBank = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (selectBank == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new ApplyPaymentBinding((LinearLayout) rootView, bankAccount, selectBankLayout,
          accountName, apply, desc, selectBank);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
