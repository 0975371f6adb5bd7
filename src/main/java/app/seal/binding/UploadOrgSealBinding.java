/*
 * Binds the org seal upload screen. inflate builds the tree, and bind finds six children by ID:
 * confirm and example texts, an upload container, a recycler view, a seal image and a title text.
 * It stores them with the root. The lookups run in a fixed order, and the first missing ID ends
 * binding with a NullPointerException carrying its resource name.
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
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class UploadOrgSealBinding {
  /**
   * Set from the view passed to bind and cast to LinearLayout without a check.
   */
  private final LinearLayout rootView;

  public final TextView confirmText;

  public final TextView exampleText;

  public final LinearLayout uploadLayout;

  public final RecyclerView recyclerView;

  public final ImageView sealImage;

  public final ZTBMediumBoldTextView titleText;

  private UploadOrgSealBinding(LinearLayout rootView, TextView confirmText, TextView exampleText,
      LinearLayout uploadLayout, RecyclerView recyclerView, ImageView sealImage,
      ZTBMediumBoldTextView titleText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.exampleText = exampleText;
    this.uploadLayout = uploadLayout;
    this.recyclerView = recyclerView;
    this.sealImage = sealImage;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UploadOrgSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the root is inflated with attach false and then added by hand, attachToParent true
   * needs a non-null parent; with false the returned root is detached.
   */
  public static UploadOrgSealBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_upload_org_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is the only state shared between the lookups and the error path. Each step assigns it
   * before searching, so after a break it names the missing view.
   */
  public static UploadOrgSealBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView confirmText = (TextView) ViewFinder.find(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.btnExample;
      TextView exampleText = (TextView) ViewFinder.find(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      LinearLayout uploadLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (uploadLayout == null) {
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

      id = R.id.tvTitle;
      ZTBMediumBoldTextView titleText = (ZTBMediumBoldTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The public fields are final, so these references stay fixed for the binding's lifetime.
      return new UploadOrgSealBinding((LinearLayout) rootView, confirmText, exampleText,
          uploadLayout, recyclerView, sealImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
