package app.user.platform;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

import java.util.List;

import rx.ApiObservable;
import base.BaseApi;

/**
 * Both requests take authType and emit a list of PlatformInfoBean through an ApiObservable.
 */
public interface PlatformApi extends BaseApi {
    /**
     * 加载平台列表
     */
    ApiObservable<List<PlatformInfoBean>> fetchPlatformInfo(String authType);

    /**
     * 加载认证列表
     */
    ApiObservable<List<PlatformInfoBean>> fetchPlatformInfoList(String platformId, String authType, String parentId);
}
