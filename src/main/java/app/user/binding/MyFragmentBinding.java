/*
 * Inflates user_fragment_my, or binds a view that already exists, and exposes a FrameLayout root
 * with thirteen required children. Both inflate overloads route through bind, which performs the
 * thirteen lookups in constructor order. The object is constructed only if all of them succeed, so
 * each field is non-null. The first failed lookup ends bind with a NullPointerException that
 * carries that child's resource name.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBRoundImageView;

import views.ViewFinder;

public final class MyFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZTBRoundImageView ivAuthentication;

  @NonNull
  public final ZTBRoundImageView ivHeader;

  /**
   * Typed as LinearLayout; a view with this id of another class would fail the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivSetting;

  @NonNull
  public final LinearLayout llCdkey;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderContent;

  @NonNull
  public final LinearLayout llOperationRecord;

  @NonNull
  public final LinearLayout rlCertPassword;

  @NonNull
  public final LinearLayout rlContactService;

  @NonNull
  public final LinearLayout rlHelpCentre;

  @NonNull
  public final LinearLayout rlOrderCentre;

  @NonNull
  public final ZTBMediumBoldTextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  private MyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ZTBRoundImageView ivAuthentication, @NonNull ZTBRoundImageView ivHeader,
      @NonNull LinearLayout ivSetting, @NonNull LinearLayout llCdkey, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHeaderContent, @NonNull LinearLayout llOperationRecord,
      @NonNull LinearLayout rlCertPassword, @NonNull LinearLayout rlContactService,
      @NonNull LinearLayout rlHelpCentre, @NonNull LinearLayout rlOrderCentre,
      @NonNull ZTBMediumBoldTextView tvName, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivHeader = ivHeader;
    this.ivSetting = ivSetting;
    this.llCdkey = llCdkey;
    this.llHeader = llHeader;
    this.llHeaderContent = llHeaderContent;
    this.llOperationRecord = llOperationRecord;
    this.rlCertPassword = rlCertPassword;
    this.rlContactService = rlContactService;
    this.rlHelpCentre = rlHelpCentre;
    this.rlOrderCentre = rlOrderCentre;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the
    // one-argument form leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the view is added manually below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Each of the thirteen lookups can break out with id still set to the child being sought. For
    // example, if llHeader is the first absent view, ivAuthentication, ivHeader, ivSetting and
    // llCdkey are found, and the exception names R.id.llHeader.
    missingId: {
      id = R.id.ivAuthentication;
      ZTBRoundImageView ivAuthentication = ViewFinder.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ZTBRoundImageView ivHeader = ViewFinder.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      LinearLayout ivSetting = ViewFinder.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llCdkey;
      LinearLayout llCdkey = ViewFinder.findChildViewById(rootView, id);
      if (llCdkey == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewFinder.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The resource id is ll_header_content while the field is llHeaderContent; renaming either
      // one alone breaks this lookup or the constructor argument it feeds.
      id = R.id.ll_header_content;
      LinearLayout llHeaderContent = ViewFinder.findChildViewById(rootView, id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.llOperationRecord;
      LinearLayout llOperationRecord = ViewFinder.findChildViewById(rootView, id);
      if (llOperationRecord == null) {
        break missingId;
      }

      id = R.id.rlCertPassword;
      LinearLayout rlCertPassword = ViewFinder.findChildViewById(rootView, id);
      if (rlCertPassword == null) {
        break missingId;
      }

      id = R.id.rlContactService;
      LinearLayout rlContactService = ViewFinder.findChildViewById(rootView, id);
      if (rlContactService == null) {
        break missingId;
      }

      id = R.id.rlHelpCentre;
      LinearLayout rlHelpCentre = ViewFinder.findChildViewById(rootView, id);
      if (rlHelpCentre == null) {
        break missingId;
      }

      // Order matters for error reporting: if both rlOrderCentre and tvName are missing, only
      // rlOrderCentre is reported, because the block stops at the first absence.
      id = R.id.rlOrderCentre;
      LinearLayout rlOrderCentre = ViewFinder.findChildViewById(rootView, id);
      if (rlOrderCentre == null) {
        break missingId;
      }

      id = R.id.tvName;
      ZTBMediumBoldTextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewFinder.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new MyFragmentBinding((FrameLayout) rootView, ivAuthentication, ivHeader, ivSetting,
          llCdkey, llHeader, llHeaderContent, llOperationRecord, rlCertPassword, rlContactService,
          rlHelpCentre, rlOrderCentre, tvName, tvPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with getResourceName's package:type/entry string for the
    // failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
