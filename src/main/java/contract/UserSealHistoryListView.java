/*
 * Callbacks that show a page of earlier personal seals, or an error tip instead.
 */
package contract;

import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The user's earlier personal seals.
 */
public interface UserSealHistoryListView extends BaseLoadingView {

    void onRecordsLoaded(List<SealInfoBean> list);

    void showError(String errorTips);
}
