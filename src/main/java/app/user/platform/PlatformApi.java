package app.user.platform;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

/**
 * Both requests take authType and emit a list of PlatformInfoBean through an Flowable.
 */
public interface PlatformApi extends BaseApi {
    /**
     * 加载平台列表
     */
    Flowable<List<PlatformInfoBean>> fetchPlatformInfo(String authType);

    /**
     * 加载认证列表
     */
    Flowable<List<PlatformInfoBean>> fetchPlatformInfoList(String platformId, String authType, String parentId);
}
