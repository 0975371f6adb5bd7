/*
 * Binds the eight required children of the user_activity_contact_service layout to typed public
 * fields under a LinearLayout root. Callers obtain an instance from inflate, which builds the tree
 * and passes its root to bind, or call bind directly on an existing tree. bind tries the ids one
 * after another and constructs the holder only when all eight are present. The first id whose
 * lookup yields null is turned into a resource name and thrown in a NullPointerException.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class ContactServiceBinding {
  /**
   * The root exactly as passed to bind; only getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyPreviewImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView helpCenterList;

  @NonNull
  public final ZTBMediumBoldTextView contactPhoneText;

  @NonNull
  public final ZTBMediumBoldTextView contactWxText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView servicePhoneText;

  private ContactServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyPreviewImage, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView helpCenterList,
      @NonNull ZTBMediumBoldTextView contactPhoneText,
      @NonNull ZTBMediumBoldTextView contactWxText, @NonNull TextView emptyText,
      @NonNull TextView servicePhoneText) {
    this.rootView = rootView;
    this.emptyPreviewImage = emptyPreviewImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.helpCenterList = helpCenterList;
    this.contactPhoneText = contactPhoneText;
    this.contactWxText = contactWxText;
    this.emptyText = emptyText;
    this.servicePhoneText = servicePhoneText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent is used only for layout params, and the
    // root is added to parent by hand below when requested.
    View root = inflater.inflate(R.layout.user_activity_contact_service, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is iv_empty_preview, llEmpty, recyclerView, rvHelpCenter, tvContactPhone,
      // tvContactWx, tvEmpty, tvServicePhone. For example, if the first five are found and
      // tvContactWx is not, id is R.id.tvContactWx and the last two are skipped.
      id = R.id.iv_empty_preview;
      ImageView emptyPreviewImage = ViewFinder.findView(rootView, id);
      if (emptyPreviewImage == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = ViewFinder.findView(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A second RecyclerView, distinct from recyclerView above; both must be present for binding
      // to succeed.
      id = R.id.rvHelpCenter;
      RecyclerView helpCenterList = ViewFinder.findView(rootView, id);
      if (helpCenterList == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      ZTBMediumBoldTextView contactPhoneText = ViewFinder.findView(rootView, id);
      if (contactPhoneText == null) {
        break missingId;
      }

      id = R.id.tvContactWx;
      ZTBMediumBoldTextView contactWxText = ViewFinder.findView(rootView, id);
      if (contactWxText == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewFinder.findView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView servicePhoneText = ViewFinder.findView(rootView, id);
      if (servicePhoneText == null) {
        break missingId;
      }

      // All eight references are non-null at this point. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ContactServiceBinding((LinearLayout) rootView, emptyPreviewImage, emptyLayout,
          recyclerView, helpCenterList, contactPhoneText, contactWxText, emptyText,
          servicePhoneText);
    }
    // The numeric id is resolved to its package:type/entry name so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
