package contract;

import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The home page's own data: the major notices shown in the flipper.
 */
public interface HomeModelContract extends BaseApi {

    Flowable<List<MessageListBean>> loadMessageList();
}
