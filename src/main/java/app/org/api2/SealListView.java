package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import java.util.List;

import base.BaseView;

public interface SealListView extends BaseView {

    /**
     * Receives the seal list loaded through OrgApplySealApi's bean type.
     */
    void showApplySeals(List<OrgApplyAuthRecordSealBean> result);

}
