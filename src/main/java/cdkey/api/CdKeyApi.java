package cdkey.api;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 兑换码相关api
 */
public interface CdKeyApi {

    /**
     * 检查兑换券编号并返回兑换码相关信息
     *
     * @param ticketCode 兑换券编号
     */
    @FormUrlEncoded
    @POST("sample-appserver/ticket/getTicketDetailByCode")
    Flowable<ZTBHttpResult<ExchangeInfoBean>> getTicketDetailByCode(@Field("ticketCode") String ticketCode);

    /**
     * 用兑换券创建CA支付订单
     *
     * @param ticketId 兑换券ID
     * @param orgId    机构ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/ticket/createCaPayOrderByTicket")
    Flowable<ZTBHttpResult<ZTBHttpResult>> createCaPayOrderByTicket(@Field("orgId") String orgId, @Field("ticketId") String ticketId);

    /**
     * 已兑换信息
     *
     * @param pageNum 当前页码
     * @param size    每页条数
     */
    @FormUrlEncoded
    @POST("sample-appserver/ticket/listTicketUsedRecord")
    Flowable<ZTBHttpResult<List<ExchangeInfoBean>>> listTicketUsedRecord(@Field("current") int pageNum,
                                                                              @Field("size") int size);

}
