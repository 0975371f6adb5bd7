/*
 * Turns the information screen's layout into a holder of typed references to its eleven required
 * child views. The two inflate methods create the tree from the layout resource, optionally attach
 * it to a parent, and pass its root to bind. bind resolves each child by id in a fixed order. The
 * holder is built only if every lookup succeeds; otherwise bind throws a NullPointerException that
 * names the first missing id. Because the constructor is private and only bind calls it, no public
 * field of a built holder is ever null.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import views.ViewFinder;

public final class EidInfoBinding {
  /**
   * Root of the bound tree. It is only reachable through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView ivLicense;

  public final TextView tvAddress;

  public final TextView tvBusinessScope;

  public final TextView tvOrgCode;

  public final TextView tvOrgLegal;

  public final TextView tvOrgName;

  public final TextView tvOrgType;

  public final TextView tvRegistrationAuthority;

  public final TextView tvRegistrationDate;

  public final TextView tvRegistrationMoney;

  public final TextView tvSubmit;

  private EidInfoBinding(LinearLayout rootView, ImageView ivLicense,
      TextView tvAddress, TextView tvBusinessScope, TextView tvOrgCode,
      TextView tvOrgLegal, TextView tvOrgName, TextView tvOrgType,
      TextView tvRegistrationAuthority, TextView tvRegistrationDate,
      TextView tvRegistrationMoney, TextView tvSubmit) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.tvAddress = tvAddress;
    this.tvBusinessScope = tvBusinessScope;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgLegal = tvOrgLegal;
    this.tvOrgName = tvOrgName;
    this.tvOrgType = tvOrgType;
    this.tvRegistrationAuthority = tvRegistrationAuthority;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvRegistrationMoney = tvRegistrationMoney;
    this.tvSubmit = tvSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EidInfoBinding inflate(LayoutInflater inflater) {
    // Convenience form: no parent, so the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static EidInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind then casts to
    // LinearLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.org_activity_eid_info, parent, false);
    // Attaching by hand keeps the result of inflate pointing at the layout root; a null parent
    // with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EidInfoBinding bind(View rootView) {
    int id;
    // Lookups run in field order, and the first failure wins. If both tvOrgName and tvSubmit are
    // missing, id is still R.id.tvOrgName when the break happens, so only that name is reported.
    missingId: {
      id = R.id.ivLicense;
      ImageView ivLicense = ViewFinder.find(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewFinder.find(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBusinessScope;
      TextView tvBusinessScope = ViewFinder.find(rootView, id);
      if (tvBusinessScope == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewFinder.find(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgLegal;
      TextView tvOrgLegal = ViewFinder.find(rootView, id);
      if (tvOrgLegal == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewFinder.find(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvOrgType;
      TextView tvOrgType = ViewFinder.find(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      id = R.id.tvRegistrationAuthority;
      TextView tvRegistrationAuthority = ViewFinder.find(rootView, id);
      if (tvRegistrationAuthority == null) {
        break missingId;
      }

      id = R.id.tvRegistrationDate;
      TextView tvRegistrationDate = ViewFinder.find(rootView, id);
      if (tvRegistrationDate == null) {
        break missingId;
      }

      id = R.id.tvRegistrationMoney;
      TextView tvRegistrationMoney = ViewFinder.find(rootView, id);
      if (tvRegistrationMoney == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.find(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new EidInfoBinding((LinearLayout) rootView, ivLicense, tvAddress, tvBusinessScope,
          tvOrgCode, tvOrgLegal, tvOrgName, tvOrgType, tvRegistrationAuthority, tvRegistrationDate,
          tvRegistrationMoney, tvSubmit);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
