/*
 * Holds typed references to the root LinearLayout and two TextViews of the legal-person face
 * verification screen. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each child by ID and stops at the first one not found, throwing with that resource
 * name.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

public final class LegalVerifyFaceBinding {
  private final LinearLayout rootView;

  public final TextView nextText;

  public final TextView tipsText;

  private LegalVerifyFaceBinding(LinearLayout rootView, TextView nextText,
      TextView tipsText) {
    this.rootView = rootView;
    this.nextText = nextText;
    this.tipsText = tipsText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LegalVerifyFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LegalVerifyFaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_register_legal_verify_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LegalVerifyFaceBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the message names that ID; for example, if tvNext resolves but tvTips does not, the error
    // names tvTips.
    missingId: {
      id = R.id.tvNext;
      TextView nextText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new LegalVerifyFaceBinding((LinearLayout) rootView, nextText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
