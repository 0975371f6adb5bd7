/*
 * Gives typed access to the invite-contacts layout's views. inflate builds the tree and passes it
 * to bind. bind finds the contact list and the index view beside it, throwing at the first one
 * absent, and keeps both with the FrameLayout root in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.IndexView;
import views.ViewFinder;

/**
 * Binding for {@code R.layout.org_activity_invite_contacts}.
 */
public final class OrgInviteContactsBinding {
  private final FrameLayout rootView;

  public final RecyclerView contactList;

  public final IndexView indexView;

  private OrgInviteContactsBinding(FrameLayout rootView, RecyclerView contactList, IndexView indexView) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.indexView = indexView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrgInviteContactsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgInviteContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_invite_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgInviteContactsBinding bind(View rootView) {
    // The list is checked first, so when both views are absent the list is the one named.
    RecyclerView contactList = ViewFinder.findChildViewById(rootView, R.id.contactList);
    if (contactList == null) {
      throw missing(rootView, R.id.contactList);
    }
    IndexView indexView = ViewFinder.findChildViewById(rootView, R.id.indexView);
    if (indexView == null) {
      throw missing(rootView, R.id.indexView);
    }
    return new OrgInviteContactsBinding((FrameLayout) rootView, contactList, indexView);
  }

  /**
   * Built, not thrown, so each check in bind can throw it and end its branch. The message holds
   * the full name, e.g. package:id/indexView.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
