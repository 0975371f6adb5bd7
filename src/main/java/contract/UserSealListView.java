/*
 * Callbacks that show the personal seals or an error tip, and a request to reload the list.
 */
package contract;

import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The user's personal seals.
 */
public interface UserSealListView extends BaseLoadingView {

    void onListLoaded(List<SealInfoBean> list);

    void onReload();

    void showError(String errorTips);
}
