package app.cert.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import mvp.BaseApi;
import reactive.ApiObservable;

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
    ApiObservable<ZTBHttpResult> fetchData(String orgShortName);
}
