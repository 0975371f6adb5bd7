package contract;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.seal.bean.OrgSealListMsgBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The organisation's seals, the notice over its list, and removing a seal.
 */
public interface IOrgSealModel extends BaseApi {

    Flowable<OrgSealListMsgBean> getOrgSealList(String userIdentifyId);

    Flowable<List<SealInfoBean>> getSealInfos(String userIdentifyId);

    Flowable<AuthExpiredResult> checkSealAuth(String userIdentifyId, String userAccessCode);
}
