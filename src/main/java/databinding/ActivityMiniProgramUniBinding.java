/*
 * Holds typed references to three views in miniprogram_activity_uniapp: the app name text, a logo
 * image and a progress text. inflate creates the tree and hands the root to bind. bind finds
 * tvAppName, ivLogo and tvPrograss in that order with ViewFinder.findView and builds the binding
 * only when all three are present. The first absent one is reported by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.miniprogram.R;

import views.ViewFinder;

/**
 * Holds the views with ids in miniprogram_activity_uniapp, the loading page of a uni mini program (MiniProgramUniActivity).
 */
public final class ActivityMiniProgramUniBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.tvAppName.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  /**
   * Filled from R.id.tvPrograss, with the id spelled exactly as in the layout. Renaming the id
   * there requires changing bind too.
   */
  @NonNull
  public final TextView progressText;

  private ActivityMiniProgramUniBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.progressText = progressText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniProgramUniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniProgramUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root comes back. attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.miniprogram_activity_uniapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityMiniProgramUniBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read after the block, so a break reports the view that
    // was just missing. For example, a layout without ivLogo exits with id set to R.id.ivLogo, and
    // tvPrograss is never searched.
    int id;
    missingId: {
      id = R.id.tvAppName;
      TextView titleText = (TextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView iconView = (ImageView) ViewFinder.findView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tvPrograss;
      TextView progressText = (TextView) ViewFinder.findView(rootView, id);
      if (progressText == null) {
        break missingId;
      }


      // All three views were found here. The root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityMiniProgramUniBinding((LinearLayout) rootView, titleText, iconView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
