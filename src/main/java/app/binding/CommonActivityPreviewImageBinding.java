/*
 * Binds the common_activity_preview_image layout: a RelativeLayout root and five required views,
 * which are two ImageViews, a RelativeLayout header, a count TextView and an ImageViewPager.
 * inflate and inflateWithParent inflate the tree and call bind. bind looks each view up by ID in a
 * fixed order and throws a NullPointerException with the resource name of the first one missing.
 * All fields are final, so a built binding keeps the same view references for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.ImagePreview.view.ImageViewPager;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_preview_image}.
 */
public final class CommonActivityPreviewImageBinding {
  /**
   * The root is a RelativeLayout here, so changing the layout's top element to another type means
   * changing this field, getRoot and the cast in bind together.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * {@code ivBack}
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * {@code ivMore}
   */
  @NonNull
  public final ImageView ivMore;

  /**
   * {@code llHeader}
   */
  @NonNull
  public final RelativeLayout llHeader;

  /**
   * {@code tvCount}
   */
  @NonNull
  public final TextView tvCount;

  /**
   * {@code viewpager}
   */
  @NonNull
  public final ImageViewPager viewPager;

  private CommonActivityPreviewImageBinding(@NonNull final RelativeLayout root,
      @NonNull final ImageView ivBack, @NonNull final ImageView ivMore,
      @NonNull final RelativeLayout llHeader, @NonNull final TextView tvCount,
      @NonNull final ImageViewPager viewPager) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llHeader = llHeader;
    this.tvCount = tvCount;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot() to a parent or window itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPreviewImageBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewParent,
      @NonNull boolean attachToParent) {
    final View root = inflater.inflate(R.layout.common_activity_preview_image, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPreviewImageBinding bind(@NonNull View view) {

    // R.id.ivBack
    final ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, R.id.ivBack);
    if (ivBack == null) {
          final String resourceName = view.getResources().getResourceName(R.id.ivBack);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.ivMore
    final ImageView ivMore = (ImageView) ViewFinder.findChildViewById(view, R.id.ivMore);
    if (ivMore == null) {
          final String resourceName = view.getResources().getResourceName(R.id.ivMore);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.llHeader
    final RelativeLayout llHeader = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.llHeader);
    if (llHeader == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llHeader);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvCount
    final TextView tvCount = (TextView) ViewFinder.findChildViewById(view, R.id.tvCount);
    if (tvCount == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvCount);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.viewpager
    final ImageViewPager viewPager = (ImageViewPager) ViewFinder.findChildViewById(view, R.id.viewpager);
    if (viewPager == null) {
          final String resourceName = view.getResources().getResourceName(R.id.viewpager);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    return new CommonActivityPreviewImageBinding((RelativeLayout) view, ivBack, ivMore, llHeader, tvCount, viewPager);
  }
}
