/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: seven required
 * children plus the root itself. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order and returns a holder with every field set, or
 * throws naming the first id it could not find. All fields are final and set once in the private
 * constructor, which only bind calls.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class ActivityGetBackBinding {
    /**
     * Returned by getRoot; rootLayout holds the same object, because bind passes one cast
     * reference for both.
     */
    private final LinearLayout rootView;

    public final ZTBClearEditText etIdNumber;

    public final ZTBClearEditText etName;

    public final LinearLayout llLegalInfo;

    public final TextView tvFileName;

    public final TextView tvSubmit;

    public final TextView tvTips;

    public final OrgUploadFileView uploadFileView;

    public final LinearLayout rootLayout;

    private ActivityGetBackBinding(LinearLayout rootView, ZTBClearEditText etIdNumber,
            ZTBClearEditText etName, LinearLayout llLegalInfo, TextView tvFileName,
            TextView tvSubmit, TextView tvTips, OrgUploadFileView uploadFileView,
            LinearLayout rootLayout) {
        this.rootView = rootView;
        this.etIdNumber = etIdNumber;
        this.etName = etName;
        this.llLegalInfo = llLegalInfo;
        this.tvFileName = tvFileName;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
        this.uploadFileView = uploadFileView;
        this.rootLayout = rootLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGetBackBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityGetBackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the call returns the inflated root rather than parent;
        // parent still lets the inflater build matching layout params, and attaching is left to
        // addView below.
        View root = inflater.inflate(R.layout.org_activity_get_back, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGetBackBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so breaking out of this block leaves it holding the first
        // child that was absent. For example, with etIdNumber and etName present but llLegalInfo
        // absent, control reaches the throw with llLegalInfo's id and the later lookups never run.
        missingId: {
            id = R.id.etIdNumber;
            ZTBClearEditText etIdNumber = (ZTBClearEditText) ViewFinder.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = R.id.etName;
            ZTBClearEditText etName = (ZTBClearEditText) ViewFinder.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.llLegalInfo;
            LinearLayout llLegalInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llLegalInfo == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.uploadFileView;
            OrgUploadFileView uploadFileView = (OrgUploadFileView) ViewFinder.findChildViewById(rootView, id);
            if (uploadFileView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, even when
            // every child was found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ActivityGetBackBinding((LinearLayout) rootView, etIdNumber, etName, llLegalInfo, tvFileName, tvSubmit, tvTips, uploadFileView, rootLayout);
        }
        // Reached only through a break; getResourceName turns the saved id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
