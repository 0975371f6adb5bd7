/*
 * Holds the views of the scan_activity_operation_record layout, whose root is a DrawerLayout, in
 * typed final fields. The inflate methods build the layout and delegate to bind, which checks
 * fifteen child ids in a fixed order. bind then builds an immutable holder, reusing the root
 * itself as the drawerLayout field. If a lookup returns null, no holder is built; instead an
 * exception names that id's resource. Nothing here attaches listeners or adapters, so every grid,
 * list, tab and pager is returned exactly as the layout inflated it.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.widget.ZTBFixGridLayout;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

public final class OperationRecordBinding {
  /**
   * Refers to the same object as drawerLayout, since both come from rootView.
   */
  private final DrawerLayout root;

  /**
   * Bound from R.id.btn_confirm. Like every public view field here, it is final and non-null on
   * any constructed binding.
   */
  public final TextView confirmButton;

  public final TextView resetButton;

  /**
   * Not looked up by id: bind sets it to rootView itself, so it is always the same DrawerLayout
   * that getRoot returns.
   */
  public final DrawerLayout drawerLayout;

  public final TextView searchEditText;

  public final ZTBFixGridLayout memberGrid;

  public final ZTBFixGridLayout operationTypeGrid;

  public final LinearLayout memberLayout;

  public final LinearLayout operationLayout;

  public final LinearLayout platformLayout;

  public final RecyclerView platformList;

  public final ZTBTitleBar titleBar;

  public final TabLayout tabLayout;

  public final TextView endTimeText;

  public final TextView operationHintText;

  public final TextView startTimeText;

  public final ViewPager viewPager;

  private OperationRecordBinding(DrawerLayout root, TextView confirmButton,
      TextView resetButton, DrawerLayout drawerLayout, TextView searchEditText,
      ZTBFixGridLayout memberGrid, ZTBFixGridLayout operationTypeGrid, LinearLayout memberLayout,
      LinearLayout operationLayout, LinearLayout platformLayout, RecyclerView platformList,
      ZTBTitleBar titleBar, TabLayout tabLayout, TextView endTimeText, TextView operationHintText,
      TextView startTimeText, ViewPager viewPager) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.drawerLayout = drawerLayout;
    this.searchEditText = searchEditText;
    this.memberGrid = memberGrid;
    this.operationTypeGrid = operationTypeGrid;
    this.memberLayout = memberLayout;
    this.operationLayout = operationLayout;
    this.platformLayout = platformLayout;
    this.platformList = platformList;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.endTimeText = endTimeText;
    this.operationHintText = operationHintText;
    this.startTimeText = startTimeText;
    this.viewPager = viewPager;
  }

  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the root keeps no parent layout params and stays detached.
   */
  public static OperationRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OperationRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, and attaches
    // explicitly below if asked. Passing attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.scan_activity_operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OperationRecordBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run top to bottom and stop at the first null. If several ids are missing, only the
    // earliest is reported, e.g. btn_confirm rather than btn_reset.
    missingId: {
      id = R.id.btn_confirm;
      TextView confirmButton = ViewFinder.findView(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView resetButton = ViewFinder.findView(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // This cast runs only after btn_confirm and btn_reset are found, but before the remaining
      // ids are checked. A root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.etSearch;
      // etSearch is held as a plain TextView, so any TextView subclass in the layout fits the
      // field type.
      TextView searchEditText = ViewFinder.findView(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.grid_member;
      ZTBFixGridLayout memberGrid = ViewFinder.findView(rootView, id);
      if (memberGrid == null) {
        break missingId;
      }

      id = R.id.grid_operation_type;
      ZTBFixGridLayout operationTypeGrid = ViewFinder.findView(rootView, id);
      if (operationTypeGrid == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout memberLayout = ViewFinder.findView(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout operationLayout = ViewFinder.findView(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout platformLayout = ViewFinder.findView(rootView, id);
      if (platformLayout == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView platformList = ViewFinder.findView(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZTBTitleBar titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = ViewFinder.findView(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_operation_hint;
      TextView operationHintText = ViewFinder.findView(rootView, id);
      if (operationHintText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = ViewFinder.findView(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All fifteen looked-up views are non-null here. The root is passed twice, once as root and
      // once as drawerLayout.
      return new OperationRecordBinding((DrawerLayout) rootView, confirmButton, resetButton,
          drawerLayout, searchEditText, memberGrid, operationTypeGrid, memberLayout, operationLayout,
          platformLayout, platformList, titleBar, tabLayout, endTimeText, operationHintText,
          startTimeText, viewPager);
    }
    // Reached only by break; id names the failed lookup. getResourceName yields a name like
    // package:id/tv_start_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
