/*
 * Gives typed access to the member info screen's views: the root LinearLayout, action buttons,
 * avatar, role tags and text fields for group, phone and user name. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an already inflated root to bind. bind
 * resolves all twelve children by ID in a fixed order. It builds the holder, whose fields are all
 * final, only when every child is found; otherwise it throws with the first missing ID.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBRoundImageView;

public final class MemberInfoBinding {
  /**
   * Kept private and reached through getRoot, while the public final fields below hold the
   * children that bind found.
   */
  private final LinearLayout rootView;

  public final ImageView deleteButton;

  public final TextView groupManagerButton;

  /**
   * The operation entry is a RelativeLayout container rather than a TextView, so bind casts it to
   * that type.
   */
  public final RelativeLayout operationButton;

  public final TextView orgManagerButton;

  public final ZTBRoundImageView avatarImage;

  public final TextView departManagerTag;

  public final TextView legalTag;

  public final TextView managerTag;

  public final TextView groupText;

  public final TextView groupManagerText;

  public final TextView phoneText;

  public final ZTBMediumBoldTextView userNameText;

  private MemberInfoBinding(LinearLayout rootView, ImageView deleteButton,
      TextView groupManagerButton, RelativeLayout operationButton,
      TextView orgManagerButton, ZTBRoundImageView avatarImage,
      TextView departManagerTag, TextView legalTag, TextView managerTag,
      TextView groupText, TextView groupManagerText, TextView phoneText,
      ZTBMediumBoldTextView userNameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.groupManagerButton = groupManagerButton;
    this.operationButton = operationButton;
    this.orgManagerButton = orgManagerButton;
    this.avatarImage = avatarImage;
    this.departManagerTag = departManagerTag;
    this.legalTag = legalTag;
    this.managerTag = managerTag;
    this.groupText = groupText;
    this.groupManagerText = groupManagerText;
    this.phoneText = phoneText;
    this.userNameText = userNameText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container.
   */
  public static MemberInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MemberInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params; addView below then
    // attaches the root explicitly, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MemberInfoBinding bind(View rootView) {
    int id;
    // id always holds the last ID tried, so on a break it names the view that was not found; the
    // order of the lookups below decides which one is reported when several are absent.
    missingId: {
      id = R.id.btn_delete;
      ImageView deleteButton = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_group_manager;
      TextView groupManagerButton = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (groupManagerButton == null) {
        break missingId;
      }

      id = R.id.btn_operation;
      RelativeLayout operationButton = (RelativeLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (operationButton == null) {
        break missingId;
      }

      id = R.id.btn_org_manager;
      TextView orgManagerButton = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (orgManagerButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The avatar and user name use custom widget classes; a view of another type under that ID
      // fails this cast with a ClassCastException rather than the missing-ID error.
      ZTBRoundImageView avatarImage = (ZTBRoundImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tag_depart_manager;
      TextView departManagerTag = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (departManagerTag == null) {
        break missingId;
      }

      id = R.id.tag_legal;
      TextView legalTag = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (legalTag == null) {
        break missingId;
      }

      id = R.id.tag_manager;
      TextView managerTag = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (managerTag == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView groupText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.tv_group_manager;
      TextView groupManagerText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (groupManagerText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = (TextView) views.ViewFinder.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ZTBMediumBoldTextView userNameText = (ZTBMediumBoldTextView) views.ViewFinder.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws.
      return new MemberInfoBinding((LinearLayout) rootView, deleteButton, groupManagerButton,
          operationButton, orgManagerButton, avatarImage, departManagerTag, legalTag, managerTag,
          groupText, groupManagerText, phoneText, userNameText);
    }
    // getResourceName yields a full name such as package:id/tv_phone, so the message points at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
