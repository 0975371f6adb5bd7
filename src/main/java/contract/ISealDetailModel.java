/*
 * Contract for fetching one seal's details by its id, emitted through a Flowable.
 */
package contract;

import com.norvatro.appsign.seal.bean.SealDetailBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * One seal's details.
 */
public interface ISealDetailModel extends BaseApi {

    Flowable<SealDetailBean> getSealDetail(String sealId);
}
