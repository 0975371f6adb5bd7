/*
 * Binds the common_activity_video_player layout, a LinearLayout root holding one required player
 * view. bind finds that view under the jz_video ID and exposes it as videoPlayer; inflate builds
 * the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.ZTBJzvdStd;

import views.ViewFinder;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class VideoPlayerBinding {
  private final LinearLayout rootView;

  public final ZTBJzvdStd videoPlayer;

  private VideoPlayerBinding(LinearLayout rootView, ZTBJzvdStd videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The field name and the ID differ: a missing player is reported by its resource name for
    // jz_video, not as videoPlayer.
    missingId: {
      id = R.id.jz_video;
      ZTBJzvdStd videoPlayer = ViewFinder.findView(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoPlayerBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating; attaching to it when attachToParent
    // is true requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
