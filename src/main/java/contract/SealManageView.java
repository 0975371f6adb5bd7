package contract;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The organisations whose seals the user manages.
 */
public interface SealManageView extends BaseLoadingView {

    void onListLoaded(List<OrgInfoBean> list);

    void showError(String errorTips);
}
