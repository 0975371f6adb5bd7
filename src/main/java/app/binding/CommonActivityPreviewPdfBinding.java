/*
 * Binds the common_activity_preview_pdf layout: a LinearLayout root with a bottom LinearLayout, a
 * ZTBPdfView and two TextViews, tvApply and tvSend. The factory methods inflate the tree and
 * forward it to bind. bind resolves llBottom, pdf_view, tvApply and tvSend in that order and
 * throws a NullPointerException that names the first missing ID. The resulting object is a
 * read-only holder of those references.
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
import com.norvatro.appsign.widget.ZTBPdfView;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_preview_pdf}.
 */
public final class CommonActivityPreviewPdfBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * {@code llBottom}
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * {@code pdf_view}
   */
  @NonNull
  public final ZTBPdfView pdfView;

  /**
   * {@code tvApply}
   */
  @NonNull
  public final TextView tvApply;

  /**
   * {@code tvSend}
   */
  @NonNull
  public final TextView tvSend;

  /**
   * Private, so every instance comes through bind and therefore holds four non-null child views.
   */
  private CommonActivityPreviewPdfBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout llBottom, @NonNull final ZTBPdfView pdfView,
      @NonNull final TextView tvApply, @NonNull final TextView tvSend) {
    this.root = root;
    this.llBottom = llBottom;
    this.pdfView = pdfView;
    this.tvApply = tvApply;
    this.tvSend = tvSend;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPreviewPdfBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewParent, @NonNull boolean attachToParent) {
    // The parent is given for layout params with attach false; the explicit addView below is the
    // only point where the root joins the parent.
    final View root = inflater.inflate(R.layout.common_activity_preview_pdf, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPreviewPdfBinding bind(@NonNull View view) {

    // R.id.llBottom
    final LinearLayout llBottom = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llBottom);
    if (llBottom == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llBottom);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.pdf_view
    final ZTBPdfView pdfView = (ZTBPdfView) ViewFinder.findChildViewById(view, R.id.pdf_view);
    if (pdfView == null) {
          final String resourceName = view.getResources().getResourceName(R.id.pdf_view);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvApply
    final TextView tvApply = (TextView) ViewFinder.findChildViewById(view, R.id.tvApply);
    if (tvApply == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvApply);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvSend
    final TextView tvSend = (TextView) ViewFinder.findChildViewById(view, R.id.tvSend);
    if (tvSend == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvSend);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // Reached only after all four lookups succeed; the root cast throws ClassCastException if the
    // layout's top element is not a LinearLayout.
    return new CommonActivityPreviewPdfBinding((LinearLayout) view, llBottom, pdfView, tvApply, tvSend);
  }
}
