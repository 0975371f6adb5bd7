package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 数字证书平台源接口
 */
public interface CertPlatformSourceApi extends BaseApi {
    /**
     * 加载数字证书平台列表
     *
     * @param jsFlag      证书流程标志
     * @param currentPage 当前页码
     * @param pageSize    每页数量
     * @return 数字证书平台列表
     */
    Flowable<List<CertPlatformBean>> fetchCertPlatforms(String jsFlag, String currentPage, String pageSize);
}
