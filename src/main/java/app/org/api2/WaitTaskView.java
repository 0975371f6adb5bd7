/*
 * View callbacks for an empty state, an error message, and the OrgWaitTaskBean list type that
 * AuthExpiredApi.loadWaitTasks emits.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import java.util.List;

import base.BaseLoadingView;

public interface WaitTaskView extends BaseLoadingView {

    void showWaitTasks(List<OrgWaitTaskBean> list);

    void showWaitTasksEmpty();

    void showError(String message);
}
