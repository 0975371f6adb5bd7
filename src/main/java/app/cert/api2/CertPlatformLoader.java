package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import mvp.BaseApi;
import reactive.ApiObservable;

/**
 * 电子证书平台加载
 */
public interface CertPlatformLoader extends BaseApi {
    /**
     * 数字证书认证平台列表
     */
    ApiObservable<List<CertPlatformBean>> loadPlatforms();

    /**
     * 根据证书引用类型加载数字证书认证平台列表
     * @param bizType 交易类型
     */
    ApiObservable<List<CertPlatformBean>> loadPlatformsByType(String bizType);
}
