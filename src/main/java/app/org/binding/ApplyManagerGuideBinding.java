/*
 * Wraps the inflated org_activity_apply_manager_guide layout and keeps final references to its
 * thirteen required child views, so callers use fields instead of repeated lookups. Both inflate
 * overloads end in bind, and a root inflated some other way can go straight to bind. bind looks up
 * every child once, in a fixed order. It then either builds the instance or throws an exception
 * naming the first ID it could not find.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class ApplyManagerGuideBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is any other type fails there with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView explain;

  public final TextView groupTips;

  public final TextView managerName1;

  public final TextView managerName2;

  public final TextView managerPhone1;

  public final TextView managerPhone2;

  public final TextView submit;

  public final TextView submit1;

  public final TextView subtitle1;

  public final TextView subtitle2;

  public final TextView tips;

  /**
   * Both titles are looked up and cast as ZTBMediumBoldTextView, so the layout must declare that
   * exact type (or a subclass) for these IDs.
   */
  public final ZTBMediumBoldTextView title1;

  public final ZTBMediumBoldTextView title2;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no child field is ever
   * null.
   */
  private ApplyManagerGuideBinding(LinearLayout rootView, TextView explain, TextView groupTips,
      TextView managerName1, TextView managerName2, TextView managerPhone1, TextView managerPhone2,
      TextView submit, TextView submit1, TextView subtitle1, TextView subtitle2, TextView tips,
      ZTBMediumBoldTextView title1, ZTBMediumBoldTextView title2) {
    this.rootView = rootView;
    this.explain = explain;
    this.groupTips = groupTips;
    this.managerName1 = managerName1;
    this.managerName2 = managerName2;
    this.managerPhone1 = managerPhone1;
    this.managerPhone2 = managerPhone2;
    this.submit = submit;
    this.submit1 = submit1;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.tips = tips;
    this.title1 = title1;
    this.title2 = title2;
  }

  /**
   * Returns the same view that was passed to bind; every child field lives inside it.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
   * layout_ attributes from XML are dropped.
   */
  public static ApplyManagerGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyManagerGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches manually below; passing parent still lets the inflater
    // create layout params that fit the parent's type.
    View root = inflater.inflate(R.layout.org_activity_apply_manager_guide, parent, false);
    // A true flag needs a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyManagerGuideBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves this block with id still holding the ID that failed; only the final return
    // avoids the error path. For example, if tvManagerName1 is absent, the first two lookups
    // succeed and id becomes R.id.tvManagerName1. The null check then breaks, and the exception
    // names that resource.
    missingId: {
      id = R.id.tvExplain;
      TextView explain = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.tvGroupTips;
      TextView groupTips = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.tvManagerName1;
      TextView managerName1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (managerName1 == null) {
        break missingId;
      }

      id = R.id.tvManagerName2;
      TextView managerName2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (managerName2 == null) {
        break missingId;
      }

      id = R.id.tvManagerPhone1;
      TextView managerPhone1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (managerPhone1 == null) {
        break missingId;
      }

      id = R.id.tvManagerPhone2;
      TextView managerPhone2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (managerPhone2 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvSubmit1;
      TextView submit1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView subtitle1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView subtitle2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tips = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      ZTBMediumBoldTextView title1 =
          (ZTBMediumBoldTextView) ViewFinder.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      ZTBMediumBoldTextView title2 =
          (ZTBMediumBoldTextView) ViewFinder.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Most arguments share the
      // TextView type, so a swap would still compile.
      return new ApplyManagerGuideBinding((LinearLayout) rootView, explain, groupTips,
          managerName1, managerName2, managerPhone1, managerPhone2, submit, submit1, subtitle1,
          subtitle2, tips, title1, title2);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
