package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 获取证书平台
 */
public interface CertPlatformRepository extends BaseApi {

    /**
     * 获取证书平台列表
     * @param processFlag 处理标识
     * @param currentPage 当前页码
     * @param pageSize 每页数量
     * @return 证书平台列表
     */
    Flowable<List<CertPlatformBean>> fetchCertPlatformList(String processFlag, String currentPage, String pageSize);
}
