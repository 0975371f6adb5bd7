package contract;

import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The message list, as its presenter sees it.
 */
public interface MessageView extends BaseLoadingView {

    void showMessages(List<MessageListBean> messages);

    void showError(String errorMessage);

    void onClearSuccess();
}
