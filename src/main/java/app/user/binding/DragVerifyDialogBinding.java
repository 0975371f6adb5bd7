/*
 * Inflates user_dialog_verify_code, or binds a view that already exists, into a holder whose root
 * is a CardView and whose ten children are reached through public final fields. Both inflate
 * overloads hand the view to bind. bind looks up each child in constructor order and creates the
 * holder only after every lookup returned a view. The first child it cannot find stops the call
 * with a NullPointerException that names the child's resource, so a returned instance always has
 * all ten fields set.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class DragVerifyDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout dragFlContent;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View dragFlash;

  @NonNull
  public final ImageView dragIvBlock;

  @NonNull
  public final ImageView dragIvCover;

  @NonNull
  public final SeekBar dragSb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRevert;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSuccess;

  private DragVerifyDialogBinding(@NonNull CardView rootView,
      @NonNull FrameLayout dragFlContent, @NonNull View dragFlash, @NonNull ImageView dragIvBlock,
      @NonNull ImageView dragIvCover, @NonNull SeekBar dragSb, @NonNull ImageView ivClose,
      @NonNull ImageView ivRevert, @NonNull LinearLayout llSuccess, @NonNull TextView tvFail,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragFlash = dragFlash;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.ivClose = ivClose;
    this.ivRevert = ivRevert;
    this.llSuccess = llSuccess;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DragVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // so they take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and attaching is done manually below;
    // attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.user_dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragVerifyDialogBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Ten lookups run in order, and the first null breaks out with id still set. For example, if
    // drag_sb is missing, the four views before it are found, id is R.id.drag_sb, and iv_close
    // through tv_success are never looked up.
    missingId: {
      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = ViewFinder.findChildViewById(rootView, id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_flash;
      View dragFlash = ViewFinder.findChildViewById(rootView, id);
      if (dragFlash == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ImageView dragIvBlock = ViewFinder.findChildViewById(rootView, id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ImageView dragIvCover = ViewFinder.findChildViewById(rootView, id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_sb;
      SeekBar dragSb = ViewFinder.findChildViewById(rootView, id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_revert;
      ImageView ivRevert = ViewFinder.findChildViewById(rootView, id);
      if (ivRevert == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewFinder.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewFinder.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewFinder.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new DragVerifyDialogBinding((CardView) rootView, dragFlContent, dragFlash, dragIvBlock,
          dragIvCover, dragSb, ivClose, ivRevert, llSuccess, tvFail, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName expands the int id to its package:type/entry name, which is what the
    // exception message carries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
