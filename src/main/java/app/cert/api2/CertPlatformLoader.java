package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 电子证书平台加载
 */
public interface CertPlatformLoader extends BaseApi {
    /**
     * 数字证书认证平台列表
     */
    Flowable<List<CertPlatformBean>> loadPlatforms();

    /**
     * 根据证书引用类型加载数字证书认证平台列表
     * @param bizType 交易类型
     */
    Flowable<List<CertPlatformBean>> loadPlatformsByType(String bizType);
}
