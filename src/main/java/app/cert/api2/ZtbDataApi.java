package app.cert.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 招投标服务接口
 */
public interface ZtbDataApi extends BaseApi {
    /**
     * 抓取招投标数据
     *
     * @param orgShortName 单位简称
     * @return 数据详情
     */
    Flowable<ZTBHttpResult> fetchData(String orgShortName);
}
