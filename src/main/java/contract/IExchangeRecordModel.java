package contract;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The user's redeemed CD keys, a page at a time.
 */
public interface IExchangeRecordModel extends BaseApi {

    Flowable<List<ExchangeInfoBean>> getExchangeRecords(int page);
}
