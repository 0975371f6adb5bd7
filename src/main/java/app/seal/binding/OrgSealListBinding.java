/*
 * Gives typed access to the organization seal list screen. inflate creates the tree, and bind
 * looks up twelve child views of mixed types by ID in a fixed order, including custom list and
 * refresh widgets. Each one is stored in a final field along with the root. The first missing
 * child stops the sequence and raises a NullPointerException naming its ID, so a built binding has
 * every reference set.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class OrgSealListBinding {
  /**
   * Root of the inflated layout; bind requires it to be a LinearLayout and casts without checking.
   */
  private final LinearLayout rootView;

  public final RelativeLayout personSealLayout;

  public final ImageView expandIcon;

  public final LinearLayout applyLegalLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout orgLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  public final NorvaTroRefreshLayout refreshLayout;

  public final TextView msgText;

  public final TextView noSealMsgText;

  public final ZTBMediumBoldTextView orgNameText;

  public final TextView personSealText;

  public final TextView registerText;

  private OrgSealListBinding(LinearLayout rootView, RelativeLayout personSealLayout,
      ImageView expandIcon, LinearLayout applyLegalLayout, LinearLayout headerLayout,
      LinearLayout orgLayout, ZTBLoadingRecyclerView recyclerView,
      NorvaTroRefreshLayout refreshLayout, TextView msgText, TextView noSealMsgText,
      ZTBMediumBoldTextView orgNameText, TextView personSealText, TextView registerText) {
    this.rootView = rootView;
    this.personSealLayout = personSealLayout;
    this.expandIcon = expandIcon;
    this.applyLegalLayout = applyLegalLayout;
    this.headerLayout = headerLayout;
    this.orgLayout = orgLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.msgText = msgText;
    this.noSealMsgText = noSealMsgText;
    this.orgNameText = orgNameText;
    this.personSealText = personSealText;
    this.registerText = registerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgSealListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself only when asked. A null
   * parent with attachToParent true throws from addView.
   */
  public static OrgSealListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_org_seal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the lookup in progress, which lets the shared error path after the
   * labeled block report the right view.
   */
  public static OrgSealListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flPersonSeal;
      RelativeLayout personSealLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (personSealLayout == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView expandIcon = (ImageView) ViewFinder.find(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.llApplyLegal;
      LinearLayout applyLegalLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (applyLegalLayout == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout headerLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.llOrg;
      LinearLayout orgLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      // The cast to the custom recycler type assumes the layout declares that exact class or a
      // subclass. Any other view type under this ID throws ClassCastException rather than the
      // missing-view error.
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      NorvaTroRefreshLayout refreshLayout = (NorvaTroRefreshLayout) ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msgText = (TextView) ViewFinder.find(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_no_seal_msg;
      TextView noSealMsgText = (TextView) ViewFinder.find(rootView, id);
      if (noSealMsgText == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      ZTBMediumBoldTextView orgNameText = (ZTBMediumBoldTextView) ViewFinder.find(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tvPersonSeal;
      TextView personSealText = (TextView) ViewFinder.find(rootView, id);
      if (personSealText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = (TextView) ViewFinder.find(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share the
      // TextView type, so a swap would compile and bind the wrong views.
      return new OrgSealListBinding((LinearLayout) rootView, personSealLayout, expandIcon,
          applyLegalLayout, headerLayout, orgLayout, recyclerView, refreshLayout, msgText,
          noSealMsgText, orgNameText, personSealText, registerText);
    }
    // Example: if the first ten lookups succeed and tvPersonSeal is absent, id equals
    // R.id.tvPersonSeal here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
