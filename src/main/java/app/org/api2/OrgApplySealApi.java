package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgApplySealApi extends BaseApi {

    /**
     * Returns a list of seal beans for a single id.
     */
    ApiObservable<List<OrgApplyAuthRecordSealBean>> loadApplySeals(String id);

}
