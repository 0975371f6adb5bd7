/*
 * Binds the upload example layout, exposing a back icon and a header container found by ID under a
 * RelativeLayout root. bind throws a NullPointerException naming the first of these IDs that is
 * absent.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvatro.appsign.seal.R;

import views.ViewFinder;

public final class UploadExampleBinding {
  private final RelativeLayout rootView;

  public final ImageView backIcon;

  /**
   * Found under llHeader but cast to RelativeLayout, so that view must be a RelativeLayout in this
   * layout.
   */
  public final RelativeLayout headerLayout;

  private UploadExampleBinding(RelativeLayout rootView, ImageView backIcon,
      RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches the root, and layout params come from
   * wherever it is later added.
   */
  public static UploadExampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UploadExampleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_upload_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadExampleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backIcon = (ImageView) ViewFinder.find(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout headerLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new UploadExampleBinding((RelativeLayout) rootView, backIcon, headerLayout);
    }
    // Reached only after a break; if ivBack is present but llHeader is missing, the message names
    // llHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
