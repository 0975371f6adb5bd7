/*
 * Binds the organization seal screen: a round seal view, a star image, a personal seal view, a
 * name field, two recycler views, two seek bars and a make button. bind checks the nine IDs in
 * declaration order and stops at the first lookup that returns null, throwing with that ID's
 * resource name. Only a tree containing all nine gets a binding. Both inflate overloads go through
 * bind, so a layout that drops any of these views fails when it is inflated.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.view.widget.PersonalSealView;
import com.norvatro.appsign.seal.mvp.view.widget.RoundSealView;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_make_org_seal.
 */
public final class OrgMakeSealBinding {
  private final LinearLayout rootView;

  /**
   * sealView and legalSealView are separate views of different types, bound from seal_view and
   * user_seal_view; both must be present in the layout for bind to succeed.
   */
  public final RoundSealView sealView;

  public final ImageView starImage;

  public final PersonalSealView legalSealView;

  public final EditText sealNameEdit;

  public final RecyclerView recyclerView;

  public final RecyclerView sealColorList;

  /**
   * firstTextSizeSeekBar comes from R.id.sb_size and stretchSeekBar from R.id.sb_width. The field
   * names do not match the IDs, so trace layout edits by ID.
   */
  public final SeekBar firstTextSizeSeekBar;

  public final SeekBar stretchSeekBar;

  public final TextView makeButton;

  private OrgMakeSealBinding(LinearLayout rootView, RoundSealView sealView, ImageView starImage, PersonalSealView legalSealView, EditText sealNameEdit, RecyclerView recyclerView, RecyclerView sealColorList, SeekBar firstTextSizeSeekBar, SeekBar stretchSeekBar, TextView makeButton) {
    this.rootView = rootView;
    this.sealView = sealView;
    this.starImage = starImage;
    this.legalSealView = legalSealView;
    this.sealNameEdit = sealNameEdit;
    this.recyclerView = recyclerView;
    this.sealColorList = sealColorList;
    this.firstTextSizeSeekBar = firstTextSizeSeekBar;
    this.stretchSeekBar = stretchSeekBar;
    this.makeButton = makeButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgMakeSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; inflate(inflater) avoids this by
   * passing null together with false.
   */
  public static OrgMakeSealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_make_org_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgMakeSealBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. A pass with no missing
    // view returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.seal_view;
      RoundSealView sealView = (RoundSealView) ViewFinder.find(rootView, id);
      if (sealView == null) {
        break missingId;
      }

      id = R.id.iv_seal;
      ImageView starImage = (ImageView) ViewFinder.find(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.user_seal_view;
      PersonalSealView legalSealView = (PersonalSealView) ViewFinder.find(rootView, id);
      if (legalSealView == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText sealNameEdit = (EditText) ViewFinder.find(rootView, id);
      if (sealNameEdit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.grid_seal_color;
      RecyclerView sealColorList = (RecyclerView) ViewFinder.find(rootView, id);
      if (sealColorList == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar firstTextSizeSeekBar = (SeekBar) ViewFinder.find(rootView, id);
      if (firstTextSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_width;
      SeekBar stretchSeekBar = (SeekBar) ViewFinder.find(rootView, id);
      if (stretchSeekBar == null) {
        break missingId;
      }

      id = R.id.btn_make;
      TextView makeButton = (TextView) ViewFinder.find(rootView, id);
      if (makeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with another type of top view throws
      // ClassCastException here instead of a missing-ID error.
      return new OrgMakeSealBinding((LinearLayout) rootView, sealView, starImage, legalSealView, sealNameEdit, recyclerView, sealColorList, firstTextSizeSeekBar, stretchSeekBar, makeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
