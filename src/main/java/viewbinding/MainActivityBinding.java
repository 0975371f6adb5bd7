/*
 * Binds the main_activity layout, a RelativeLayout root with nine required children: a
 * FrameLayout, a LinearLayout, a RelativeLayout, four MainTabView tabs, an ImageView and a
 * TextView. Either inflate overload builds the tree and calls bind. bind looks the children up in
 * declaration order, stops at the first missing one and throws, and otherwise hands all nine to
 * the private constructor. Fields are final and set once, so the binding holds the views that were
 * in the tree when bind ran.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.widget.MainTabView;
import com.norvatro.appsign.main.R;

public final class MainActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final MainTabView homeTab;

  @NonNull
  public final MainTabView messageTab;

  @NonNull
  public final MainTabView myTab;

  @NonNull
  public final MainTabView orgTab;

  @NonNull
  public final ImageView scanTab;

  @NonNull
  public final TextView newMessageText;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout tabsContainer,
      @NonNull RelativeLayout messageLayout, @NonNull MainTabView homeTab,
      @NonNull MainTabView messageTab, @NonNull MainTabView myTab, @NonNull MainTabView orgTab,
      @NonNull ImageView scanTab, @NonNull TextView newMessageText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabsContainer = tabsContainer;
    this.messageLayout = messageLayout;
    this.homeTab = homeTab;
    this.messageTab = messageTab;
    this.myTab = myTab;
    this.orgTab = orgTab;
    this.scanTab = scanTab;
    this.newMessageText = newMessageText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching happens in the addView below, so parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block, and id keeps the ID being searched
    // so a break reports exactly that view: if only tab_my is absent, the first five lookups
    // succeed and the message names tab_my.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_tabs_container;
      LinearLayout tabsContainer = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout messageLayout = (RelativeLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tab_home;
      MainTabView homeTab = (MainTabView) views.ViewFinder.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.tab_message;
      MainTabView messageTab = (MainTabView) views.ViewFinder.findChildViewById(rootView, id);
      if (messageTab == null) {
        break missingId;
      }

      id = R.id.tab_my;
      MainTabView myTab = (MainTabView) views.ViewFinder.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.tab_org;
      MainTabView orgTab = (MainTabView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgTab == null) {
        break missingId;
      }

      // The cast must match the layout's view class: a tab_scan element that is not an ImageView
      // throws ClassCastException, not the missing-view error.
      id = R.id.tab_scan;
      ImageView scanTab = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (scanTab == null) {
        break missingId;
      }

      id = R.id.tvNewMessage;
      TextView newMessageText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (newMessageText == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root cast to RelativeLayout comes
      // last.
      return new MainActivityBinding((RelativeLayout) rootView, fragmentContainer, tabsContainer,
          messageLayout, homeTab, messageTab, myTab, orgTab, scanTab, newMessageText);
    }
    // Turns the failed numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
