/*
 * Binds the user_activity_person_info layout: a LinearLayout root and seventeen typed children,
 * made up of rows, labels, an avatar image and an arrow image. The inflate overloads create the
 * tree and delegate to bind, which also serves views inflated elsewhere. bind resolves the
 * children in constructor order and throws at the first missing ID, so no returned instance holds
 * a null view.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBRoundImageView;
import views.ViewFinder;

/**
 * A view binding for the user_activity_person_info layout.
 */
public final class PersonInfoBinding {
  private final LinearLayout rootLayout;

  public final ZTBRoundImageView ivHeaderValue;

  public final LinearLayout llAuthenticationType;

  public final LinearLayout llEmail;

  /**
   * Filled from R.id.llIDNumber. The ID's capitalisation differs from the field name, as it also
   * does for llIdPhoto, tvIdNumber and tvIdPhoto.
   */
  public final LinearLayout llIdNumber;

  public final LinearLayout llIdPhoto;

  public final LinearLayout llName;

  public final LinearLayout llPhoneNum;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlInvoiceTitle;

  /**
   * Typed as ImageView despite its prefix. bind casts the lookup result to ImageView, so the view
   * with this ID must be an ImageView or a subclass.
   */
  public final ImageView tvArrowHeader;

  public final TextView tvAuthenticationType;

  public final TextView tvEmail;

  public final TextView tvHeaderKey;

  public final TextView tvIdNumber;

  public final TextView tvIdPhoto;

  public final TextView tvName;

  public final TextView tvPhoneNum;

  private PersonInfoBinding(LinearLayout rootLayout,
      ZTBRoundImageView ivHeaderValue, LinearLayout llAuthenticationType,
      LinearLayout llEmail, LinearLayout llIdNumber,
      LinearLayout llIdPhoto, LinearLayout llName,
      LinearLayout llPhoneNum, RelativeLayout rlHeader,
      RelativeLayout rlInvoiceTitle, ImageView tvArrowHeader,
      TextView tvAuthenticationType, TextView tvEmail,
      TextView tvHeaderKey, TextView tvIdNumber, TextView tvIdPhoto,
      TextView tvName, TextView tvPhoneNum) {
    this.rootLayout = rootLayout;
    this.ivHeaderValue = ivHeaderValue;
    this.llAuthenticationType = llAuthenticationType;
    this.llEmail = llEmail;
    this.llIdNumber = llIdNumber;
    this.llIdPhoto = llIdPhoto;
    this.llName = llName;
    this.llPhoneNum = llPhoneNum;
    this.rlHeader = rlHeader;
    this.rlInvoiceTitle = rlInvoiceTitle;
    this.tvArrowHeader = tvArrowHeader;
    this.tvAuthenticationType = tvAuthenticationType;
    this.tvEmail = tvEmail;
    this.tvHeaderKey = tvHeaderKey;
    this.tvIdNumber = tvIdNumber;
    this.tvIdPhoto = tvIdPhoto;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Each lookup casts before its null check. A view that exists with the wrong class throws
   * ClassCastException at the cast, while a view that does not exist reaches the error path below.
   */
  public static PersonInfoBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if llPhoneNum is missing, the six lookups
    // before it succeed, id is left at R.id.llPhoneNum, and the ten lookups after it are skipped.
    missingId: {
      id = R.id.ivHeaderValue;
      ZTBRoundImageView ivHeaderValue = (ZTBRoundImageView) ViewFinder.findView(rootView, id);
      if (ivHeaderValue == null) {
        break missingId;
      }

      id = R.id.llAuthenticationType;
      LinearLayout llAuthenticationType = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llAuthenticationType == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llIDNumber;
      LinearLayout llIdNumber = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llIdNumber == null) {
        break missingId;
      }

      id = R.id.llIDPhoto;
      LinearLayout llIdPhoto = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llIdPhoto == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPhoneNum;
      LinearLayout llPhoneNum = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlInvoiceTitle;
      RelativeLayout rlInvoiceTitle = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (rlInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvArrowHeader;
      ImageView tvArrowHeader = (ImageView) ViewFinder.findView(rootView, id);
      if (tvArrowHeader == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationType;
      TextView tvAuthenticationType = (TextView) ViewFinder.findView(rootView, id);
      if (tvAuthenticationType == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewFinder.findView(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvHeaderKey;
      TextView tvHeaderKey = (TextView) ViewFinder.findView(rootView, id);
      if (tvHeaderKey == null) {
        break missingId;
      }

      id = R.id.tvIDNumber;
      TextView tvIdNumber = (TextView) ViewFinder.findView(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tvIDPhoto;
      TextView tvIdPhoto = (TextView) ViewFinder.findView(rootView, id);
      if (tvIdPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = (TextView) ViewFinder.findView(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only once all seventeen children are non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new PersonInfoBinding((LinearLayout) rootView, ivHeaderValue, llAuthenticationType,
          llEmail, llIdNumber, llIdPhoto, llName, llPhoneNum, rlHeader, rlInvoiceTitle,
          tvArrowHeader, tvAuthenticationType, tvEmail, tvHeaderKey, tvIdNumber, tvIdPhoto,
          tvName, tvPhoneNum);
    }
    // Converts the stored ID to its resource name so the exception message identifies the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent. The root is not attached and takes no layout parameters from a
   * container.
   */
  public static PersonInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens only through the explicit addView
    // below. That call throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.user_activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
