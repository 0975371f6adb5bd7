/*
 * Binds the common_activity_preview_pdf_dialog layout: a LinearLayout root with eleven required
 * views. These are the ImageViews ivClose and ivEmpty, the LinearLayouts llBottom, llEmpty and
 * llOfd, the RelativeLayout llPdf, a ZTBPdfView, and the TextViews tvEmpty, tvMessage, tvSend and
 * tvShare. inflate and inflateWithParent create the tree and hand it to bind. bind resolves the
 * eleven views one by one in that order and throws a NullPointerException naming the first absent
 * ID. The constructor is private and bind checks every view first, so each final public field of a
 * built binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.ZTBPdfView;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_preview_pdf_dialog}.
 */
public final class CommonActivityPreviewPdfDialogBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * {@code ivClose}
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * {@code ivEmpty}
   */
  @NonNull
  public final ImageView ivEmpty;

  /**
   * {@code llBottom}
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * {@code llEmpty}
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * {@code llOfd}
   */
  @NonNull
  public final LinearLayout llOfd;

  /**
   * {@code llPdf}
   */
  @NonNull
  public final RelativeLayout llPdf;

  /**
   * {@code pdf_view}
   */
  @NonNull
  public final ZTBPdfView pdfView;

  /**
   * {@code tvEmpty}
   */
  @NonNull
  public final TextView tvEmpty;

  /**
   * {@code tvMessage}
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * {@code tvSend}
   */
  @NonNull
  public final TextView tvSend;

  /**
   * {@code tvShare}
   */
  @NonNull
  public final TextView tvShare;

  /**
   * Takes twelve views in a fixed order: the root, then the eleven children alphabetically by ID,
   * as bind passes them. Adding a view to the layout means adding a parameter, a field, an
   * assignment and a lookup in bind.
   */
  private CommonActivityPreviewPdfDialogBinding(@NonNull final LinearLayout root,
      @NonNull final ImageView ivClose, @NonNull final ImageView ivEmpty,
      @NonNull final LinearLayout llBottom, @NonNull final LinearLayout llEmpty,
      @NonNull final LinearLayout llOfd, @NonNull final RelativeLayout llPdf,
      @NonNull final ZTBPdfView pdfView, @NonNull final TextView tvEmpty,
      @NonNull final TextView tvMessage, @NonNull final TextView tvSend,
      @NonNull final TextView tvShare) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llOfd = llOfd;
    this.llPdf = llPdf;
    this.pdfView = pdfView;
    this.tvEmpty = tvEmpty;
    this.tvMessage = tvMessage;
    this.tvSend = tvSend;
    this.tvShare = tvShare;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityPreviewPdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPreviewPdfDialogBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewParent,
      @NonNull boolean attachToParent) {
    // The parent is used only to derive layout params for the root; with attachToParent false the
    // root stays detached, and with true the next line adds it, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.common_activity_preview_pdf_dialog, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPreviewPdfDialogBinding bind(@NonNull View view) {

    // R.id.ivClose
    final ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, R.id.ivClose);
    if (ivClose == null) {
          final String resourceName = view.getResources().getResourceName(R.id.ivClose);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.ivEmpty
    final ImageView ivEmpty = (ImageView) ViewFinder.findChildViewById(view, R.id.ivEmpty);
    if (ivEmpty == null) {
          final String resourceName = view.getResources().getResourceName(R.id.ivEmpty);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.llBottom
    final LinearLayout llBottom = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llBottom);
    if (llBottom == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llBottom);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.llEmpty
    final LinearLayout llEmpty = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llEmpty);
    if (llEmpty == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llEmpty);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.llOfd
    final LinearLayout llOfd = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llOfd);
    if (llOfd == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llOfd);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.llPdf
    final RelativeLayout llPdf = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.llPdf);
    if (llPdf == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llPdf);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.pdf_view
    final ZTBPdfView pdfView = (ZTBPdfView) ViewFinder.findChildViewById(view, R.id.pdf_view);
    if (pdfView == null) {
          final String resourceName = view.getResources().getResourceName(R.id.pdf_view);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvEmpty
    final TextView tvEmpty = (TextView) ViewFinder.findChildViewById(view, R.id.tvEmpty);
    if (tvEmpty == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvEmpty);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvMessage
    final TextView tvMessage = (TextView) ViewFinder.findChildViewById(view, R.id.tvMessage);
    if (tvMessage == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvMessage);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvSend
    final TextView tvSend = (TextView) ViewFinder.findChildViewById(view, R.id.tvSend);
    if (tvSend == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvSend);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvShare
    final TextView tvShare = (TextView) ViewFinder.findChildViewById(view, R.id.tvShare);
    if (tvShare == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvShare);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // Argument order must match the constructor; several arguments share a type, so a swapped pair
    // would compile and bind the wrong view.
    return new CommonActivityPreviewPdfDialogBinding((LinearLayout) view, ivClose, ivEmpty, llBottom, llEmpty, llOfd, llPdf, pdfView, tvEmpty, tvMessage, tvSend, tvShare);
  }
}
