/*
 * Binds the seal-making screen's four children: a seal preview, two recycler views and a submit
 * text view. inflate builds the tree detached, adds it to the parent when asked, then hands it to
 * bind. bind fills the fields in a fixed order and creates the binding only when every lookup
 * succeeded. The public final fields are set once, in the private constructor.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.view.widget.PersonalSealView;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_make_user_seal.
 */
public final class MakeSealBinding {
  private final LinearLayout rootView;

  public final PersonalSealView sealPreview;

  public final RecyclerView typeRecyclerView;

  public final RecyclerView colorRecyclerView;

  public final TextView submitButton;

  private MakeSealBinding(LinearLayout rootView, PersonalSealView sealPreview, RecyclerView typeRecyclerView, RecyclerView colorRecyclerView, TextView submitButton) {
    this.rootView = rootView;
    this.sealPreview = sealPreview;
    this.typeRecyclerView = typeRecyclerView;
    this.colorRecyclerView = colorRecyclerView;
    this.submitButton = submitButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MakeSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MakeSealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards applies the parent's layout params but
    // leaves attaching to the caller's flag.
    View root = inflater.inflate(R.layout.seal_activity_make_user_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MakeSealBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves it
    // holding that view's ID. For example, if user_seal_view is found but R.id.rv_list is missing,
    // the error names rv_list.
    missingId: {
      id = R.id.user_seal_view;
      PersonalSealView sealPreview = (PersonalSealView) ViewFinder.find(rootView, id);
      if (sealPreview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView typeRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.grid_seal_color;
      RecyclerView colorRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitButton = (TextView) ViewFinder.find(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new MakeSealBinding((LinearLayout) rootView, sealPreview, typeRecyclerView, colorRecyclerView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
