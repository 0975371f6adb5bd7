/*
 * Gives typed access to the registration notice layout's views. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up the payment-process text and the start
 * button, throws if either is absent, and otherwise keeps both in final fields next to the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

/**
 * Binds org_activity_register_notice: the link to the payment process page and the start button.
 */
public final class ActivityOrgRegisterNoticeBinding {
  private final LinearLayout rootView;

  public final TextView tvPaymentProcess;

  public final TextView btnStartRegister;

  private ActivityOrgRegisterNoticeBinding(LinearLayout rootView, TextView tvPaymentProcess, TextView btnStartRegister) {
    this.rootView = rootView;
    this.tvPaymentProcess = tvPaymentProcess;
    this.btnStartRegister = btnStartRegister;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgRegisterNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgRegisterNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_register_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgRegisterNoticeBinding bind(View rootView) {
    int id;
    // id keeps the id just searched, so a break leaves it naming the absent view. If both are
    // missing, tvPaymentProcess is reported, because it is checked first.
    missingId: {
      id = R.id.tvPaymentProcess;
      TextView tvPaymentProcess = ViewFinder.findChildViewById(rootView, id);
      if (tvPaymentProcess == null) {
        break missingId;
      }

      id = R.id.btnStartRegister;
      TextView btnStartRegister = ViewFinder.findChildViewById(rootView, id);
      if (btnStartRegister == null) {
        break missingId;
      }

      return new ActivityOrgRegisterNoticeBinding((LinearLayout) rootView, tvPaymentProcess, btnStartRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
