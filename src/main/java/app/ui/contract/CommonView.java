/*
 * Loading view that receives a single CommonBean result through one callback.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import base.BaseLoadingView;

public interface CommonView extends BaseLoadingView {
    void showCommonResult(CommonBean commonBean);
}
