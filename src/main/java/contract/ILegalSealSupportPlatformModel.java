package contract;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The platforms that accept the legal representative's seal.
 */
public interface ILegalSealSupportPlatformModel extends BaseApi {

    Flowable<List<PlatformInfoBean>> getSupportPlatforms();
}
