package contract;

import com.norvatro.appsign.common.bean.ApplicationCenterBean;

import base.BaseLoadingView;

/**
 * The app centre list, as its presenter sees it.
 */
public interface MiniProgramListViewContract extends BaseLoadingView {

    void showRecords(ApplicationCenterBean data);

    void showError(String errorTips);
}
