/*
 * Declares one call that loads, for an id, the full list of OrgApplyAuthRecordSealBean in a single
 * Flowable emission.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgApplySealApi extends BaseApi {

    Flowable<List<OrgApplyAuthRecordSealBean>> loadApplySeals(String id);

}
