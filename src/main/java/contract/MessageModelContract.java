package contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The message box: pages of messages and the read marks.
 */
public interface MessageModelContract extends BaseApi {

    Flowable<List<MessageListBean>> loadMessagePage(int currentPage, int pageSize);

    Flowable<ZTBHttpResult> markAllRead();

    Flowable<ZTBHttpResult> markMessageRead(String msgId);
}
