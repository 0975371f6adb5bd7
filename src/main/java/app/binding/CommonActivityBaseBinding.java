/*
 * Wraps the view tree of the common_activity_base layout: a LinearLayout root holding two
 * FrameLayouts, one for a title bar and one for content. Both inflate methods create the tree and
 * hand it to bind. bind looks up each required child by ID and throws a NullPointerException
 * naming the first one it cannot find. Only after every lookup succeeds does it build the holder,
 * and the private constructor means every instance comes from one of these static factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_base}.
 */
public final class CommonActivityBaseBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; a layout whose top element is any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * {@code fl_content}
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * {@code fl_title_bar}
   */
  @NonNull
  public final FrameLayout flTitleBar;

  private CommonActivityBaseBinding(@NonNull final LinearLayout root,
      @NonNull final FrameLayout flContent, @NonNull final FrameLayout flTitleBar) {
    this.root = root;
    this.flContent = flContent;
    this.flTitleBar = flTitleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBaseBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewParent, @NonNull boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attach stays false here,
    // so the addView below is the single attach step, and it needs a non-null viewParent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.common_activity_base, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBaseBinding bind(@NonNull View view) {

    // R.id.fl_content
    final FrameLayout flContent = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fl_content);
    if (flContent == null) {
          // getResourceName returns the package:type/entry form, so the message reads like
          // "Missing required view with ID: <package>:id/fl_content".
          final String resourceName = view.getResources().getResourceName(R.id.fl_content);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.fl_title_bar
    final FrameLayout flTitleBar = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fl_title_bar);
    if (flTitleBar == null) {
          final String resourceName = view.getResources().getResourceName(R.id.fl_title_bar);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    return new CommonActivityBaseBinding((LinearLayout) view, flContent, flTitleBar);
  }
}
