/*
 * Callback a view implements to receive an ApplyStatusBean together with a separate code string.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import base.BaseLoadingView;

public interface ApplyStatusDetailView extends BaseLoadingView {

    void showApplyStatusDetail(ApplyStatusBean result, String code);

}
