/*
 * Callbacks through which the organisation's seal records are shown, or an error tip instead.
 */
package contract;

import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The organisation's seal records.
 */
public interface SealRecordView extends BaseLoadingView {

    void showSealRecords(List<SealInfoBean> data);

    void showError(String errorTips);
}
