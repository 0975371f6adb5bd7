package contract;

import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.bean.SkinBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The main screen's data: the unread-message count and the active skin.
 */
public interface MainModelContract extends BaseApi {

    Flowable<MessageListBean> loadLatestMessage();

    Flowable<SkinBean> loadSkin();
}
