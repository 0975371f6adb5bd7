package contract;

import com.norvatro.appsign.common.bean.CommonBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Sends the application for the legal representative's seal.
 */
public interface IApplyLegalSealModel extends BaseApi {

    Flowable<CommonBean> applyLegalSeal(String userIdentifyId, String userVid, String imageContent, String sealName);
}
