/*
 * Gives typed access to the views of the exchange-code screen. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and throws at once if one
 * is absent, so a finished binding never holds a null view.
 */
package cdkeybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.widget.ZTBTitleBar;
import com.norvatro.appsign.cdkey.mvp.view.utils.CustomEditText;

import com.norvatro.appsign.cdkey.R;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.cdkey_activity_exchange_code}.
 */
public final class ExchangeCodeBinding {
  private final LinearLayout rootView;

  public final ZTBTitleBar titleBar;

  public final CustomEditText etCode;

  public final TextView btnSubmit;

  private ExchangeCodeBinding(LinearLayout rootView, ZTBTitleBar titleBar, CustomEditText etCode, TextView btnSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etCode = etCode;
    this.btnSubmit = btnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExchangeCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so the parent only supplies layout
   * parameters. The root is then added by hand, which means parent must be non-null whenever
   * attachToParent is true.
   */
  public static ExchangeCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cdkey_activity_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field and id names differ here: btnSubmit is read from btn_use and titleBar from title_bar.
   * The root itself must be a LinearLayout, or the final cast throws ClassCastException.
   */
  public static ExchangeCodeBinding bind(View rootView) {
    ZTBTitleBar titleBar = ViewFinder.findChildViewById(rootView, R.id.title_bar);
    if (titleBar == null) {
      throw missing(rootView, R.id.title_bar);
    }
    CustomEditText etCode = ViewFinder.findChildViewById(rootView, R.id.etCode);
    if (etCode == null) {
      throw missing(rootView, R.id.etCode);
    }
    TextView btnSubmit = ViewFinder.findChildViewById(rootView, R.id.btn_use);
    if (btnSubmit == null) {
      throw missing(rootView, R.id.btn_use);
    }
    return new ExchangeCodeBinding((LinearLayout) rootView, titleBar, etCode, btnSubmit);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
