/*
 * Binds the five views of scan_activity_oauth to typed fields once, so an activity can use them
 * without further lookups. inflate builds the layout and hands its root to bind. bind looks up
 * each view in a fixed order, stops at the first one missing, and throws with that view's resource
 * name. The root must be a LinearLayout, because bind casts it.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

/**
 * Typed view references for scan_activity_oauth: the asking application's icon and name, and the
 * confirm and cancel buttons.
 */
public final class ActivityScanOauthBinding {
  private final LinearLayout root;

  public final ZTBTitleBar titleBar;

  public final ImageView icon;

  public final TextView name;

  public final TextView confirmButton;

  public final TextView cancelButton;

  private ActivityScanOauthBinding(LinearLayout root, ZTBTitleBar titleBar, ImageView icon,
      TextView name, TextView confirmButton, TextView cancelButton) {
    this.root = root;
    this.titleBar = titleBar;
    this.icon = icon;
    this.name = name;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityScanOauthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanOauthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added, so the parent's layout params apply. The
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.scan_activity_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScanOauthBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      ZTBTitleBar titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewFinder.findView(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView confirmButton = ViewFinder.findView(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelButton = ViewFinder.findView(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivityScanOauthBinding((LinearLayout) rootView, titleBar, icon, name,
          confirmButton, cancelButton);
    }
    // Runs only after a break. getResourceName turns the failed id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
