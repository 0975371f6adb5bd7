package app.org.api2;

import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import java.util.List;

import base.BaseView;

public interface WaitTaskView extends BaseView {

    void showWaitTasks(List<OrgWaitTaskBean> list);

    /**
     * A separate callback for the empty case, alongside the list callback.
     */
    void showWaitTasksEmpty();

}
