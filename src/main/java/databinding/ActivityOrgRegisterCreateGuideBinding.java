/*
 * Gives typed access to the guide layout's views. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up the video and the two option rows under the root
 * and keeps them in final fields. It throws as soon as one is absent, so a returned binding never
 * holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

/**
 * Binds org_activity_register_create_guide: the guide video and the two ways to create a company (domestic, foreign).
 */
public final class ActivityOrgRegisterCreateGuideBinding {
  private final LinearLayout rootView;

  public final VideoView guideView;

  public final LinearLayout layoutCreateDomestic;

  public final LinearLayout layoutCreateForeign;

  private ActivityOrgRegisterCreateGuideBinding(LinearLayout rootView, VideoView guideView, LinearLayout layoutCreateDomestic, LinearLayout layoutCreateForeign) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.layoutCreateDomestic = layoutCreateDomestic;
    this.layoutCreateForeign = layoutCreateForeign;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgRegisterCreateGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgRegisterCreateGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_register_create_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgRegisterCreateGuideBinding bind(View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves the missing view's id for the
    // message below. Example: with both rows absent, guideView is found and layoutCreateDomestic
    // is the one reported.
    missingId: {
      id = R.id.guideView;
      VideoView guideView = ViewFinder.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.layoutCreateDomestic;
      LinearLayout layoutCreateDomestic = ViewFinder.findChildViewById(rootView, id);
      if (layoutCreateDomestic == null) {
        break missingId;
      }

      id = R.id.layoutCreateForeign;
      LinearLayout layoutCreateForeign = ViewFinder.findChildViewById(rootView, id);
      if (layoutCreateForeign == null) {
        break missingId;
      }

      return new ActivityOrgRegisterCreateGuideBinding((LinearLayout) rootView, guideView, layoutCreateDomestic, layoutCreateForeign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
