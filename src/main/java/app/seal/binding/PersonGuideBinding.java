/*
 * Wraps the root of the person guide layout. The layout's children get no fields, so bind only
 * checks for null and casts the root to RelativeLayout.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvatro.appsign.seal.R;

public final class PersonGuideBinding {
  private final RelativeLayout rootView;

  private PersonGuideBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PersonGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_guide_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings that look up children, this one catches a null root here explicitly and
   * reports it as "rootView".
   */
  public static PersonGuideBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PersonGuideBinding((RelativeLayout) rootView);
  }
}
