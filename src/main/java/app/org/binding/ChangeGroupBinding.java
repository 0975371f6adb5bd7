/*
 * Holds typed references to the five child views of org_activity_change_group, one of them an
 * EditText, so other code can read and set them without repeated ID lookups. inflate creates the
 * tree from that layout and passes its root to bind. bind finds each child by ID under that root
 * and either returns a fully filled holder or throws, naming the first ID it could not find.
 * getRoot returns the root as a LinearLayout.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class ChangeGroupBinding {
  private final LinearLayout rootView;

  public final EditText etReason;

  public final LinearLayout llOrgGroup;

  public final TextView tvManager;

  public final TextView tvSelectGroup;

  public final TextView tvSubmit;

  private ChangeGroupBinding(LinearLayout rootView, EditText etReason, LinearLayout llOrgGroup,
      TextView tvManager, TextView tvSelectGroup, TextView tvSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.llOrgGroup = llOrgGroup;
    this.tvManager = tvManager;
    this.tvSelectGroup = tvSelectGroup;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ChangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root itself. Attaching to the parent,
    // when requested, is done by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.org_activity_change_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeGroupBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacks etReason, the first lookup fails, id stays R.id.etReason, and none of
    // the remaining four views are searched.
    missingId: {
      id = R.id.etReason;
      EditText etReason = ViewFinder.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llOrgGroup;
      LinearLayout llOrgGroup = ViewFinder.findChildViewById(rootView, id);
      if (llOrgGroup == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewFinder.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvSelectGroup;
      TextView tvSelectGroup = ViewFinder.findChildViewById(rootView, id);
      if (tvSelectGroup == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. A different root type gets
      // through all five lookups and then fails here.
      return new ChangeGroupBinding((LinearLayout) rootView, etReason, llOrgGroup, tvManager,
          tvSelectGroup, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
