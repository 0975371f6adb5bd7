/*
 * Binds the organization management screen: a root LinearLayout, five LinearLayout rows for
 * applying as group or organization manager, changing group, transferring management and updating
 * info, plus a quit TextView. inflate creates the layout and defers to bind, which looks up the
 * six children in order. It builds the holder only if all six exist; otherwise it throws with the
 * resource name of the first one missing.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

public final class OrgManagerBinding {
  /**
   * Private so the root is reached only through getRoot; the public final fields are each set once
   * in the constructor.
   */
  private final LinearLayout rootView;
  public final LinearLayout applyGroupManagerLayout;
  public final LinearLayout applyOrgManagerLayout;
  public final LinearLayout changeGroupLayout;
  public final LinearLayout orgTransferManagerLayout;
  public final LinearLayout orgUpdateInfoLayout;
  public final TextView quitOrgText;
  private OrgManagerBinding(LinearLayout rootView,
      LinearLayout applyGroupManagerLayout, LinearLayout applyOrgManagerLayout,
      LinearLayout changeGroupLayout, LinearLayout orgTransferManagerLayout,
      LinearLayout orgUpdateInfoLayout, TextView quitOrgText) {
    this.rootView = rootView;
    this.applyGroupManagerLayout = applyGroupManagerLayout;
    this.applyOrgManagerLayout = applyOrgManagerLayout;
    this.changeGroupLayout = changeGroupLayout;
    this.orgTransferManagerLayout = orgTransferManagerLayout;
    this.orgUpdateInfoLayout = orgUpdateInfoLayout;
    this.quitOrgText = quitOrgText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only provides layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.org_activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgManagerBinding bind(View rootView) {
    int id;
    // A missing view breaks to the code after this block with id still naming it; for example, if
    // llChangeGroup is absent, the first two lookups succeed, the error names llChangeGroup and
    // the later lookups never run.
    missingId: {
      id = R.id.llApplyGroupManager;
      LinearLayout applyGroupManagerLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (applyGroupManagerLayout == null) {
        break missingId;
      }

      id = R.id.llApplyOrgManager;
      LinearLayout applyOrgManagerLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (applyOrgManagerLayout == null) {
        break missingId;
      }

      id = R.id.llChangeGroup;
      LinearLayout changeGroupLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (changeGroupLayout == null) {
        break missingId;
      }

      id = R.id.llOrgTransferManager;
      LinearLayout orgTransferManagerLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (orgTransferManagerLayout == null) {
        break missingId;
      }

      id = R.id.llOrgUpdateInfo;
      LinearLayout orgUpdateInfoLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (orgUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvQuitOrg;
      TextView quitOrgText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (quitOrgText == null) {
        break missingId;
      }

      // All six references are non-null here; the cast requires the layout's top view to be a
      // LinearLayout.
      return new OrgManagerBinding((LinearLayout) rootView, applyGroupManagerLayout,
          applyOrgManagerLayout, changeGroupLayout, orgTransferManagerLayout, orgUpdateInfoLayout,
          quitOrgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
