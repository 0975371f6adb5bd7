/*
 * Binds the ten text views of the seal detail screen: name, type, maker, time, version, file type,
 * size, certificate owner, certificate serial number and validity period. inflate creates the tree
 * detached, adds it to the parent when asked, then calls bind. bind resolves each ID in order and
 * returns a binding only if all ten resolve. The binding only holds references and sets no text
 * itself.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.seal.R;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_detail.
 */
public final class SealDetailLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Several field names differ from their IDs: createUserText is tv_maker, createTimeText is
   * tv_time, imageTypeText is tv_file_type, imageSizeText is tv_size and effectiveDuringText is
   * tv_during.
   */
  public final TextView sealNameText;

  public final TextView sealTypeText;

  public final TextView createUserText;

  public final TextView createTimeText;

  public final TextView sealVersionText;

  public final TextView imageTypeText;

  public final TextView imageSizeText;

  public final TextView certOwnerText;

  public final TextView certSnText;

  public final TextView effectiveDuringText;

  private SealDetailLayoutBinding(LinearLayout rootView, TextView sealNameText, TextView sealTypeText, TextView createUserText, TextView createTimeText, TextView sealVersionText, TextView imageTypeText, TextView imageSizeText, TextView certOwnerText, TextView certSnText, TextView effectiveDuringText) {
    this.rootView = rootView;
    this.sealNameText = sealNameText;
    this.sealTypeText = sealTypeText;
    this.createUserText = createUserText;
    this.createTimeText = createTimeText;
    this.sealVersionText = sealVersionText;
    this.imageTypeText = imageTypeText;
    this.imageSizeText = imageSizeText;
    this.certOwnerText = certOwnerText;
    this.certSnText = certSnText;
    this.effectiveDuringText = effectiveDuringText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SealDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SealDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps its layout params. addView below does the
    // attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.seal_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SealDetailLayoutBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so on null the break leaves id naming that view. For example, if
    // tv_name is found and tv_type is missing, the error names tv_type and the remaining eight
    // views are not looked up.
    missingId: {
      id = R.id.tv_name;
      TextView sealNameText = (TextView) ViewFinder.find(rootView, id);
      if (sealNameText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView sealTypeText = (TextView) ViewFinder.find(rootView, id);
      if (sealTypeText == null) {
        break missingId;
      }

      id = R.id.tv_maker;
      TextView createUserText = (TextView) ViewFinder.find(rootView, id);
      if (createUserText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView createTimeText = (TextView) ViewFinder.find(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView sealVersionText = (TextView) ViewFinder.find(rootView, id);
      if (sealVersionText == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView imageTypeText = (TextView) ViewFinder.find(rootView, id);
      if (imageTypeText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView imageSizeText = (TextView) ViewFinder.find(rootView, id);
      if (imageSizeText == null) {
        break missingId;
      }

      id = R.id.tv_certOwner;
      TextView certOwnerText = (TextView) ViewFinder.find(rootView, id);
      if (certOwnerText == null) {
        break missingId;
      }

      id = R.id.tv_certSn;
      TextView certSnText = (TextView) ViewFinder.find(rootView, id);
      if (certSnText == null) {
        break missingId;
      }

      id = R.id.tv_during;
      TextView effectiveDuringText = (TextView) ViewFinder.find(rootView, id);
      if (effectiveDuringText == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException.
      return new SealDetailLayoutBinding((LinearLayout) rootView, sealNameText, sealTypeText, createUserText, createTimeText, sealVersionText, imageTypeText, imageSizeText, certOwnerText, certSnText, effectiveDuringText);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
