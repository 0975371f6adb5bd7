/*
 * Callbacks that show one seal's details, the content state, or an error message.
 */
package contract;

import com.norvatro.appsign.seal.bean.SealDetailBean;

import base.BaseLoadingView;

/**
 * One seal's details.
 */
public interface SealDetailView extends BaseLoadingView {

    void showSealDetail(SealDetailBean data);

    void showContent();

    void showError(String errorMsg);
}
