package app.cert.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 数字证书状态接口
 */
public interface CertStatusApi extends BaseApi {
    /**
     * 获取数字证书状态
     *
     * @param processFlag 处理标识
     */
    Flowable<ZTBHttpResult> fetchStatus(String processFlag);

    /**
     * 查询数字证书处理状态
     *
     * @param commonBean 通用请求参数
     * @param unitId 单位ID
     */
    Flowable<ZTBHttpResult> queryStatus(String commonBean, String unitId);

    /**
     * 查询数字证书处理状态
     *
     * @param commonBean 通用请求参数
     * @param unitId 单位ID
     */
    Flowable<ZTBHttpResult> checkStatus(String commonBean, String unitId);

    /**
     * 查询数字证书处理状态
     *
     * @param unitId 单位ID
     */
    Flowable<ZTBHttpResult> queryStatusById(String unitId);
}
