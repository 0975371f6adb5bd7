/*
 * View callbacks for a loaded OrgRegisterReviewBean and for an empty review state.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import base.BaseLoadingView;

public interface OrgRegisterReviewView extends BaseLoadingView {

    void showRegisterReview(OrgRegisterReviewBean result);

    void showReviewEmpty();

}
