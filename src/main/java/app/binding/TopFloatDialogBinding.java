/*
 * Binds the common_dialog_top_float layout, whose LinearLayout root must hold a content text view
 * and a title of a custom bold text view type. inflate builds the tree and binds it, while bind
 * alone checks an existing tree for both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class TopFloatDialogBinding {
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final ZTBMediumBoldTextView tvTitle;

  private TopFloatDialogBinding(LinearLayout rootView, TextView tvContent,
      ZTBMediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFloatDialogBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked before tv_title; a break leaves id at the first missing one, so a tree
    // lacking both reports only tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTBMediumBoldTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TopFloatDialogBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; the view is added to it afterwards
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_top_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
