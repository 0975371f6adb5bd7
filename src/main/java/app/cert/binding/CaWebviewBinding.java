/*
 * Binds the cert_activity_ca_webview layout to typed fields: the RelativeLayout root, a content
 * RelativeLayout, a progress bar, a title bar, cancel and submit labels and a loading web view.
 * Every instance is created in bind. Callers reach bind directly for an inflated view, or through
 * inflate, which builds the layout first and can add it to a parent. bind resolves the six ids in
 * a fixed order and stops at the first absent one, turning its numeric id into a resource name for
 * a NullPointerException message, so a returned binding has all six view fields non-null.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.common.widget.ZTBLoadingWebView;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

public final class CaWebviewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout content;

    public final ProgressBar progressBar;

    public final ZTBTitleBar titleBar;

    public final TextView tvCancel;

    public final MediumBoldTextView tvSubmit;

    public final ZTBLoadingWebView webView;

    private CaWebviewBinding(RelativeLayout rootView, RelativeLayout content,
            ProgressBar progressBar, ZTBTitleBar titleBar, TextView tvCancel,
            MediumBoldTextView tvSubmit, ZTBLoadingWebView webView) {
        this.rootView = rootView;
        this.content = content;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static CaWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CaWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets its layout_ attributes apply to the root, while the actual attach
        // happens below only when asked; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.cert_activity_ca_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CaWebviewBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the id that came back
        // null, and only that first failure is reported.
        missingId: {
            id = R.id.content;
            RelativeLayout content = ViewFinder.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ZTBTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewFinder.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            MediumBoldTextView tvSubmit = ViewFinder.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.webView;
            ZTBLoadingWebView webView = ViewFinder.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a different root type throws ClassCastException.
            return new CaWebviewBinding((RelativeLayout) rootView, content, progressBar, titleBar, tvCancel,
                    tvSubmit, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
