/*
 * Binds the seven child views of the user_activity_sms_auth layout, whose root is a
 * RelativeLayout, to public final fields. inflate creates the layout and passes its root to bind.
 * bind looks up each id in order and builds the binding only if all seven are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

public final class SmsAuthBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, so bind's root
   * cast expects that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZTBClearEditText etPhoneNum;

  /**
   * A plain EditText, while etPhoneNum is a ZTBClearEditText; each cast in bind must match the
   * layout's element type.
   */
  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  private SmsAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ZTBClearEditText etPhoneNum, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout llMain, @NonNull ZTBTitleBar titleBar, @NonNull TextView tvSend,
      @NonNull TextView tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.llMain = llMain;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_activity_sms_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsAuthBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, where id names the lookup that failed.
    missingId: {
      id = R.id.etPhoneNum;
      ZTBClearEditText etPhoneNum = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = (EditText) ViewFinder.findView(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Cast to ZTBTitleBar; a view of another type under this id throws ClassCastException
      // instead of the missing-view exception.
      ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewFinder.findView(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewFinder.findView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewFinder.findView(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All seven views were found; a root that is not a RelativeLayout fails at this cast.
      return new SmsAuthBinding((RelativeLayout) rootView, etPhoneNum, etVerifyCode, llMain,
          titleBar, tvSend, tvSubmit, tvTips);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
