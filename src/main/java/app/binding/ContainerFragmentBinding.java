/*
 * Wraps the common_fragment_container layout, whose root is a FrameLayout with no child lookups;
 * the root itself also serves as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class ContainerFragmentBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for each field, so both fields refer to one
   * FrameLayout.
   */
  public final FrameLayout container;

  private ContainerFragmentBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFragmentBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and casting null succeeds, so without this check a
    // null root would produce a binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;
    return new ContainerFragmentBinding((FrameLayout) rootView, container);
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; adding to parent when attachToParent is
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
