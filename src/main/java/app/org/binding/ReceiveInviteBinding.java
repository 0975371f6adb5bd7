/*
 * Holds typed views of the receive-invite screen under a RelativeLayout root: a title bar, a
 * commit button and texts for the hint, organization department, organization name and user name.
 * Both inflate overloads end in bind, which resolves the six children by ID in order. If any is
 * missing it throws a NullPointerException naming the first such ID instead of returning a partly
 * filled holder.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBTitleBar;

public final class ReceiveInviteBinding {
  private final RelativeLayout rootView;

  public final TextView commitButton;

  public final ZTBTitleBar titleBar;

  public final TextView hintText;

  public final TextView orgDepartText;

  /**
   * The organization name uses a different bold text view class from the other bindings here, so
   * the cast in bind expects that type.
   */
  public final MediumBoldTextView orgNameText;

  public final TextView userNameText;

  private ReceiveInviteBinding(RelativeLayout rootView, TextView commitButton,
      ZTBTitleBar titleBar, TextView hintText, TextView orgDepartText,
      MediumBoldTextView orgNameText, TextView userNameText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.orgDepartText = orgDepartText;
    this.orgNameText = orgNameText;
    this.userNameText = userNameText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReceiveInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveInviteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_receive_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReceiveInviteBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it on the absent view; for
    // example, a layout lacking tv_hint passes btn_commit and titleBar and then reports tv_hint.
    missingId: {
      id = R.id.btn_commit;
      TextView commitButton = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = (ZTBTitleBar) views.ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_org_depart;
      TextView orgDepartText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgDepartText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      MediumBoldTextView orgNameText = (MediumBoldTextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, matching the return type of getRoot.
      return new ReceiveInviteBinding((RelativeLayout) rootView, commitButton, titleBar, hintText,
          orgDepartText, orgNameText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
