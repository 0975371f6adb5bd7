/*
 * Declares two certificate-platform queries, one returning the full list and one narrowed by a
 * usage type string; each delivers its list through a Flowable.
 */
package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

public interface CertPlatformQueryApi extends BaseApi {
    /**
     * 查看数字证书认证平台列表
     * @return 数字证书平台列表
     */
    Flowable<List<CertPlatformBean>> queryPlatforms();

    /**
     * 按数字证书使用类型查询平台列表
     * @param bizType 数字证书使用类型
     * @return 数字证书认证平台列表
     */
    Flowable<List<CertPlatformBean>> queryPlatformsByType(String bizType);
}
