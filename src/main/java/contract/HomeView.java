/*
 * Callbacks through which the home page's presenter hands the screen what to draw: the app
 * centre's services, the advertising banners, and the notices for the flipper.
 */
package contract;

import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The home page, as its presenter sees it.
 */
public interface HomeView extends BaseLoadingView {

    void showAppCenter(ApplicationCenterBean applicationCenterBean);

    void showBanners(List<AdvertisingBean> data);

    void showNotices(List<MessageListBean> messageLists);
}
