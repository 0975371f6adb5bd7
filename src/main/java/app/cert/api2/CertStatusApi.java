package app.cert.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import mvp.BaseApi;
import reactive.ApiObservable;

/**
 * 数字证书状态接口
 */
public interface CertStatusApi extends BaseApi {
    /**
     * 获取数字证书状态
     *
     * @param processFlag 处理标识
     */
    ApiObservable<ZTBHttpResult> fetchStatus(String processFlag);

    /**
     * 查询数字证书处理状态
     *
     * @param commonBean 通用请求参数
     * @param unitId 单位ID
     */
    ApiObservable<ZTBHttpResult> queryStatus(String commonBean, String unitId);

    /**
     * 查询数字证书处理状态
     *
     * @param commonBean 通用请求参数
     * @param unitId 单位ID
     */
    ApiObservable<ZTBHttpResult> checkStatus(String commonBean, String unitId);

    /**
     * 查询数字证书处理状态
     *
     * @param unitId 单位ID
     */
    ApiObservable<ZTBHttpResult> queryStatusById(String unitId);
}
