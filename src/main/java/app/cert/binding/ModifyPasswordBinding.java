/*
 * Binds the cert_activity_modify_password layout, rooted in a RelativeLayout, to a
 * VerificationCodeInputView, a ZTBMediumBoldTextView and a TextView. Both inflate overloads end in
 * bind, which looks up passwordEditText, tvDes and tvNext in that order. It throws a
 * NullPointerException naming the first id that returns null, so a built binding holds all three
 * views.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.common.widget.verificationInputView.VerificationCodeInputView;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class ModifyPasswordBinding {
    private final RelativeLayout rootView;

    public final VerificationCodeInputView passwordEditText;

    public final ZTBMediumBoldTextView tvDes;

    public final TextView tvNext;

    private ModifyPasswordBinding(RelativeLayout rootView,
            VerificationCodeInputView passwordEditText, ZTBMediumBoldTextView tvDes,
            TextView tvNext) {
        this.rootView = rootView;
        this.passwordEditText = passwordEditText;
        this.tvDes = tvDes;
        this.tvNext = tvNext;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent.
     */
    public static ModifyPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; when attachToParent is true it must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.cert_activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModifyPasswordBinding bind(View rootView) {
        int id;
        // A break out of this block skips construction and reaches the error path with id set to
        // the failed lookup.
        missingId: {
            id = R.id.passwordEditText;
            VerificationCodeInputView passwordEditText = ViewFinder.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.tvDes;
            ZTBMediumBoldTextView tvDes = ViewFinder.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewFinder.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ModifyPasswordBinding((RelativeLayout) rootView, passwordEditText, tvDes, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
