/*
 * Holds typed references to the views of the widget_dialog_alert layout. inflate builds the view
 * tree and hands it to bind, which looks up five required child views under the root and passes
 * them to the private constructor. A caller can also call bind directly on a tree it already has;
 * both routes end in bind, so a missing child fails the same way.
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

import views.ViewFinder;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class AlertDialogBinding {
  /**
   * Root of the bound layout; bind casts the given view to LinearLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvContent;

  public final TextView tvSure;

  public final TextView tvTitle;

  public final View viewLine;

  private AlertDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTitle, View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this labeled block
    // leaves id holding the first missing view. Example: tv_cancel is found but tv_content is
    // absent, so the exception names tv_content and the three later views are never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewFinder.findView(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewFinder.findView(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewFinder.findView(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AlertDialogBinding((LinearLayout) rootView, tvCancel, tvContent, tvSure, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching the
    // view. Attachment happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.widget_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
