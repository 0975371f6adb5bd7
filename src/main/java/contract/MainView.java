/*
 * Callbacks through which the main screen's presenter stores the fetched config, updates the
 * message badge and warns about organisation authorisations.
 */
package contract;

import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The main screen, as its presenter sees it.
 */
public interface MainView extends BaseLoadingView {

    void saveConfig(ConfigBean config);

    void showMessageBadge(MessageListBean messageListBean);

    /**
     * Receives a list with one entry for each organisation authorisation that will expire.
     */
    void showOrgAuthExpired(List<OrgAuthWillExpiredBean> authWillExpiredBeans);
}
