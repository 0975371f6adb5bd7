/*
 * Builds a holder of typed references to the seven child views of the user_activity_basic_info
 * layout, whose root is a ScrollView. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up each required child by id and builds the holder only if every lookup
 * returns a view; otherwise it throws. Callers then use the public final fields for the children
 * and getRoot for the tree itself.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class BasicInfoBinding {
  /**
   * The exact view given to bind, cast to ScrollView; it can only be reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ZTBClearEditText etIdNumber;

  @NonNull
  public final ZTBClearEditText etName;

  @NonNull
  public final LinearLayout llIdentityType;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvIdentityType;

  private BasicInfoBinding(@NonNull ScrollView rootView, @NonNull TextView btnNext,
      @NonNull ZTBClearEditText etIdNumber, @NonNull ZTBClearEditText etName,
      @NonNull LinearLayout llIdentityType, @NonNull LinearLayout llSelectArea,
      @NonNull TextView tvArea, @NonNull TextView tvIdentityType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.llIdentityType = llIdentityType;
    this.llSelectArea = llSelectArea;
    this.tvArea = tvArea;
    this.tvIdentityType = tvIdentityType;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params for the
    // root. Attaching is done by hand below, so bind gets the same root view in both cases.
    View root = inflater.inflate(R.layout.user_activity_basic_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if btn_next is found but etIdNumber is not, id is R.id.etIdNumber and no later lookups
      // run.
      id = R.id.btn_next;
      TextView btnNext = ViewFinder.findView(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      ZTBClearEditText etIdNumber = ViewFinder.findView(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      ZTBClearEditText etName = ViewFinder.findView(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llIdentityType;
      LinearLayout llIdentityType = ViewFinder.findView(rootView, id);
      if (llIdentityType == null) {
        break missingId;
      }

      id = R.id.llSelectArea;
      LinearLayout llSelectArea = ViewFinder.findView(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewFinder.findView(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvIdentityType;
      TextView tvIdentityType = ViewFinder.findView(rootView, id);
      if (tvIdentityType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // the root given to bind is not a ScrollView.
      return new BasicInfoBinding((ScrollView) rootView, btnNext, etIdNumber, etName,
          llIdentityType, llSelectArea, tvArea, tvIdentityType);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/etIdNumber rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
