/*
 * View callbacks for a join state bean and for an int step value.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgJoinStateBean;

import base.BaseLoadingView;

public interface OrgJoinView extends BaseLoadingView {

    void showJoinState(OrgJoinStateBean orgJoinState);

    void showJoinStep(int step);

}
