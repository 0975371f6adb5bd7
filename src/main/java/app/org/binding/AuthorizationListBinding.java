/*
 * Binds the org_activity_authorization_list layout: a TabLayout, a ViewPager, a bottom
 * LinearLayout and two text views. The inflate overloads inflate and optionally attach the root,
 * then call bind. bind checks each child in the order btn_valid_auth, llBottom, tlTab, tvRegister,
 * viewPager. It throws for the first one that is missing, so the returned binding never holds a
 * null child.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class AuthorizationListBinding {
  private final LinearLayout rootView;

  public final TextView validAuthButton;

  public final LinearLayout bottomLayout;

  /**
   * Material TabLayout, cast in bind. The layout must declare that class under tlTab.
   */
  public final TabLayout tabLayout;

  public final TextView registerButton;

  /**
   * androidx ViewPager. A view of another pager class under the viewPager ID would fail the cast
   * in bind.
   */
  public final ViewPager viewPager;

  private AuthorizationListBinding(LinearLayout rootView, TextView validAuthButton,
      LinearLayout bottomLayout, TabLayout tabLayout, TextView registerButton,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.validAuthButton = validAuthButton;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.registerButton = registerButton;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthorizationListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout params from XML are dropped.
    return inflate(inflater, null, false);
  }

  public static AuthorizationListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.org_activity_authorization_list, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthorizationListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The block ends either in the constructor call or in a break. After a break, id names the
    // failed lookup.
    missingId: {
      id = R.id.btn_valid_auth;
      TextView validAuthButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (validAuthButton == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to LinearLayout.
      return new AuthorizationListBinding((LinearLayout) rootView, validAuthButton, bottomLayout,
          tabLayout, registerButton, viewPager);
    }
    // Reports the resource name, not the raw integer, of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
