/*
 * Collects the four required children of the user_activity_guide layout, two images, a
 * LinearLayout container and a ViewPager, under a RelativeLayout root. inflate creates the tree
 * and hands the root to bind. bind looks up each id in a fixed order and either returns the filled
 * holder or throws for the first id that is absent.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class GuideBinding {
  /**
   * Same object as the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager guidePager;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pointImage,
      @NonNull ImageView startImage, @NonNull LinearLayout container,
      @NonNull ViewPager guidePager) {
    this.rootView = rootView;
    this.pointImage = pointImage;
    this.startImage = startImage;
    this.container = container;
    this.guidePager = guidePager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; parent, when given, only supplies layout params, and attaching is done by
    // the branch below.
    View root = inflater.inflate(R.layout.user_activity_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent was true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is ivPoint, ivStart, llContainer, vpGuide. A missing ivStart sets id to
      // R.id.ivStart, and the last two ids are not looked up.
      id = R.id.ivPoint;
      ImageView pointImage = ViewFinder.findView(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView startImage = ViewFinder.findView(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout container = ViewFinder.findView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vpGuide;
      ViewPager guidePager = ViewFinder.findView(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new GuideBinding((RelativeLayout) rootView, pointImage, startImage, container,
          guidePager);
    }
    // Converts the failed id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
