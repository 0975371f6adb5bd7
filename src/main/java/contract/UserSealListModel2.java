/*
 * Model for the user's personal seals: fetching the list and deleting one seal by its seal number.
 * Both calls return Flowables.
 */
package contract;

import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The user's personal seals, and deleting one.
 */
public interface UserSealListModel2 extends BaseApi {

    Flowable<List<SealInfoBean>> getSealList();

    /**
     * Emits the raw ZTBHttpResult, so the caller decides how to treat the response.
     */
    Flowable<ZTBHttpResult> deleteSeal(String sealNo);
}
