/*
 * Gives typed access to the camera screen's views. inflate builds the tree and passes it to bind.
 * bind requires the title bar and keeps it, together with the FrameLayout root, in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

/**
 * Typed view references for scan_activity_camera: the camera preview container with the title bar
 * over it.
 */
public final class ScanActivityBinding {
  private final FrameLayout root;

  public final ZTBTitleBar titleBar;

  private ScanActivityBinding(FrameLayout root, ZTBTitleBar titleBar) {
    this.root = root;
    this.titleBar = titleBar;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static ScanActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is manual below and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanActivityBinding bind(View rootView) {
    // Only the title bar is looked up; the root itself serves as the container. The root must be a
    // FrameLayout, or the cast below throws ClassCastException.
    int id = R.id.title_bar;
    ZTBTitleBar titleBar = ViewFinder.findView(rootView, id);
    if (titleBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ScanActivityBinding((FrameLayout) rootView, titleBar);
  }
}
