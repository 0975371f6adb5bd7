/*
 * Binds the common_guide_select_org layout, which exposes only its RelativeLayout root; bind
 * performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class SelectOrgGuideBinding {
  private final RelativeLayout rootView;

  private SelectOrgGuideBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOrgGuideBinding bind(@NonNull View rootView) {
    // Casting null succeeds, and no lookup touches rootView, so this check is the only thing
    // stopping a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectOrgGuideBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static SelectOrgGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOrgGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_guide_select_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
