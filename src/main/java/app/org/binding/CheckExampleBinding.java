/*
 * Binds the org_activity_check_example layout. inflate builds it, and bind collects four child
 * views by ID, one of them a PhotoView, into a holder whose root is a RelativeLayout. Binding is
 * all or nothing: any absent ID ends bind with a NullPointerException that names it.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.photoview.PhotoView;
import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class CheckExampleBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final PhotoView ivExample;

  public final ImageView ivMore;

  public final RelativeLayout llHeader;

  private CheckExampleBinding(RelativeLayout rootView, ImageView ivBack, PhotoView ivExample,
      ImageView ivMore, RelativeLayout llHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExample = ivExample;
    this.ivMore = ivMore;
    this.llHeader = llHeader;
  }

  @NonNull
  public static CheckExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back on its own, without
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_check_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExample;
      PhotoView ivExample = ViewFinder.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewFinder.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewFinder.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // llHeader is a RelativeLayout found under the root. It is a separate view from the root
      // that getRoot returns.
      return new CheckExampleBinding((RelativeLayout) rootView, ivBack, ivExample, ivMore, llHeader);
    }
    // Only the first missing ID is reported. If ivBack and ivMore were both absent, the message
    // would name ivBack alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
