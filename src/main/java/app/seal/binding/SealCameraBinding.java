/*
 * Binds the seal camera screen. After inflation, bind finds a camera preview view, a capture
 * image, a frame image and a title bar by ID and stores them with the RelativeLayout root. Any
 * absent view stops binding and raises a NullPointerException naming its ID, so a successful call
 * leaves no field null.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.view.widget.Camera2View;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

public final class SealCameraBinding {
  /**
   * bind casts the root to RelativeLayout, so this layout's top element must be that type or a
   * subclass.
   */
  private final RelativeLayout rootView;

  public final Camera2View cameraSurface;

  public final ImageView takeButton;

  public final ImageView frameImage;

  public final ZTBTitleBar titleBar;

  private SealCameraBinding(RelativeLayout rootView, Camera2View cameraSurface,
      ImageView takeButton, ImageView frameImage, ZTBTitleBar titleBar) {
    this.rootView = rootView;
    this.cameraSurface = cameraSurface;
    this.takeButton = takeButton;
    this.frameImage = frameImage;
    this.titleBar = titleBar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SealCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; it only has to be non-null when attachToParent
   * asks for the root to be added.
   */
  public static SealCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_seal_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SealCameraBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.camera_surface;
      Camera2View cameraSurface = (Camera2View) ViewFinder.find(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.cameraTake;
      ImageView takeButton = (ImageView) ViewFinder.find(rootView, id);
      if (takeButton == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = (ImageView) ViewFinder.find(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SealCameraBinding((RelativeLayout) rootView, cameraSurface, takeButton, frameImage,
          titleBar);
    }
    // id still holds the ID whose lookup returned null, for example R.id.iv_frame when the first
    // two lookups succeed and the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
