/*
 * Binds the registration guide screen, whose root LinearLayout holds a title bar and two
 * RelativeLayout rows, each with a bold label, for join and register. inflate produces the layout
 * and passes its root to bind, which looks up the five children in order and returns the holder
 * only when all of them are present.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBTitleBar;

public final class RegisterGuideBinding {
  private final LinearLayout rootView;

  /**
   * Although the ID starts with ll, the view is cast to RelativeLayout, so the layout must declare
   * it as one.
   */
  public final RelativeLayout joinLayout;

  public final RelativeLayout registerLayout;

  public final ZTBTitleBar titleBar;

  public final ZTBMediumBoldTextView joinText;

  public final ZTBMediumBoldTextView registerText;

  private RegisterGuideBinding(LinearLayout rootView, RelativeLayout joinLayout,
      RelativeLayout registerLayout, ZTBTitleBar titleBar,
      ZTBMediumBoldTextView joinText, ZTBMediumBoldTextView registerText) {
    this.rootView = rootView;
    this.joinLayout = joinLayout;
    this.registerLayout = registerLayout;
    this.titleBar = titleBar;
    this.joinText = joinText;
    this.registerText = registerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.org_activity_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterGuideBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so a break reports that view; for example, with titleBar
    // missing, llJoin and llRegister pass and the message names titleBar.
    missingId: {
      id = R.id.llJoin;
      RelativeLayout joinLayout = (RelativeLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.llRegister;
      RelativeLayout registerLayout = (RelativeLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = (ZTBTitleBar) views.ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ZTBMediumBoldTextView joinText = (ZTBMediumBoldTextView) views.ViewFinder.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      ZTBMediumBoldTextView registerText = (ZTBMediumBoldTextView) views.ViewFinder.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      return new RegisterGuideBinding((LinearLayout) rootView, joinLayout, registerLayout,
          titleBar, joinText, registerText);
    }
    // Reached only on the break path, so the name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
