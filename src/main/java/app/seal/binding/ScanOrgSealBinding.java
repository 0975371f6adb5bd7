/*
 * Binds the org seal scanning screen. inflate produces the tree, and bind finds a camera button, a
 * confirm text, two recycler views and a seal image by ID. Each result goes into a final public
 * field. The first ID not found ends the sequence and throws a NullPointerException carrying that
 * ID's resource name.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.seal.R;

import views.ViewFinder;

public final class ScanOrgSealBinding {
  private final LinearLayout rootView;

  public final LinearLayout cameraButton;

  public final TextView confirmText;

  /**
   * Distinct from recyclerView: this one is found under grid_seal_color, so the two lists come
   * from different IDs even though they share a type.
   */
  public final RecyclerView sealColorList;

  public final RecyclerView recyclerView;

  public final ImageView sealImage;

  private ScanOrgSealBinding(LinearLayout rootView, LinearLayout cameraButton,
      TextView confirmText, RecyclerView sealColorList, RecyclerView recyclerView,
      ImageView sealImage) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.confirmText = confirmText;
    this.sealColorList = sealColorList;
    this.recyclerView = recyclerView;
    this.sealImage = sealImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScanOrgSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but attached only when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static ScanOrgSealBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_scan_org_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanOrgSealBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure exit. id is reassigned before every
    // lookup, so it always names the view being searched for.
    missingId: {
      id = R.id.btn_camera;
      LinearLayout cameraButton = (LinearLayout) ViewFinder.find(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView confirmText = (TextView) ViewFinder.find(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.grid_seal_color;
      RecyclerView sealColorList = (RecyclerView) ViewFinder.find(rootView, id);
      if (sealColorList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seal_view;
      ImageView sealImage = (ImageView) ViewFinder.find(rootView, id);
      if (sealImage == null) {
        break missingId;
      }

      return new ScanOrgSealBinding((LinearLayout) rootView, cameraButton, confirmText,
          sealColorList, recyclerView, sealImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
