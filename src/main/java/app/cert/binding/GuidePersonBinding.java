/*
 * Wraps the inflated guide-person layout, whose root must be a RelativeLayout, and exposes only
 * that root with no child view fields.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvatro.appsign.cert.R;

public final class GuidePersonBinding {
  private final RelativeLayout rootView;

  private GuidePersonBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GuidePersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuidePersonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from
    // parent; attaching happens only through addView when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cert_guide_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidePersonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuidePersonBinding((RelativeLayout) rootView);
  }
}
