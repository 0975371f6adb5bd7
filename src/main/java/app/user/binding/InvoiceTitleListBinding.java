/*
 * Gives typed access to four child views of the user_activity_invoice_title_list layout and to its
 * LinearLayout root. Both inflate overloads build the view tree, attach it to a parent only on
 * request, and pass it to bind. bind resolves each child by ID and throws as soon as one is
 * absent, so any instance it returns holds no null references.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.user.R;
import views.ViewFinder;

/**
 * A view binding for the user_activity_invoice_title_list layout.
 */
public final class InvoiceTitleListBinding {
  /**
   * Private and reached only through getRootLayout. bind fills it by casting the view it was
   * given.
   */
  private final LinearLayout rootLayout;

  public final TextView btnAdd;

  public final LinearLayout llEmpty;

  public final ZTBLoadingRecyclerView recyclerView;

  public final NorvaTroRefreshLayout smartRefresh;

  private InvoiceTitleListBinding(LinearLayout rootLayout, TextView btnAdd,
      LinearLayout llEmpty, ZTBLoadingRecyclerView recyclerView,
      NorvaTroRefreshLayout smartRefresh) {
    this.rootLayout = rootLayout;
    this.btnAdd = btnAdd;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  public static InvoiceTitleListBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if btnAdd resolves but llEmpty does not, id ends as
    // R.id.llEmpty.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = (TextView) ViewFinder.findView(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stmartRefresh;
      NorvaTroRefreshLayout smartRefresh = (NorvaTroRefreshLayout) ViewFinder.findView(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout. Any other type throws
      // ClassCastException here, and only after all four children have been found.
      return new InvoiceTitleListBinding((LinearLayout) rootView, btnAdd, llEmpty, recyclerView,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InvoiceTitleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InvoiceTitleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; a given parent is still used to build the
    // root's layout parameters. With attachToParent true and a null parent, the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_invoice_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
