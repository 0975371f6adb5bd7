package contract;

import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * A page of the user's earlier personal seals.
 */
public interface UserSealHistoryListModel2 extends BaseApi {

    Flowable<List<SealInfoBean>> getSealHistory(String userOrgNo, int page);
}
