package mvp;

import com.norvatro.appsign.common.bean.CommonBean;

import base.BaseApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The face check's own request: the account recovery answer for a finished face check.
 */
public interface IFaceVerifyModel extends BaseApi {

    Flowable<CommonBean> retrieveAccount(String certifyId, String sceneType, String modifyId, String verifyType);
}
