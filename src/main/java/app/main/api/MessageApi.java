/*
 * Retrofit service for the message centre. Each method maps to a relative path under ztb-appserver
 * and returns a Flowable of the server's ZTBHttpResult wrapper. The paged list and the
 * single-message read send form fields, which Retrofit only accepts on methods marked
 * FormUrlEncoded. The other calls send no parameters.
 */
package app.main.api;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.bean.SkinBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The paged listing sends its page number as "current" and its page length as "size".
 */
public interface MessageApi {

    /**
     * 查询重点消息列表
     */
    @POST("ztb-appserver/task/listMajorMsg")
    Flowable<ZTBHttpResult<List<MessageListBean>>> listMajorMessages();

    /**
     * 消息一键已读接口
     */
    @POST("ztb-appserver/task/msgOneClickReadSet")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setAllMessagesRead();

    /**
     * 查询消息通知
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/listMsg")
    Flowable<ZTBHttpResult<List<MessageListBean>>> listMessages(
            @Field("current") int currentPage,
            @Field("size") int pageSize);

    /**
     * 获取消息通知的未读数量
     */
    @POST("ztb-appserver/task/getMsgUnreadNum")
    Flowable<ZTBHttpResult<MessageListBean>> getUnreadCount();

    /**
     * 消息已读接口
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/msgReadSet")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setMessageRead(@Field("msgId") String msgId);

    /**
     * This is the only GET endpoint here; it fetches activity skin data in the same wrapper type.
     */
    @GET("ztb-appserver/common/getActivitySkin")
    Flowable<ZTBHttpResult<SkinBean>> getActivitySkin();
}
