package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseLoadingView;

public interface ResultView extends BaseLoadingView {
    void showResult(ZTBHttpResult data);
    /**
     * Receives either a full ZTBHttpResult or a plain String message.
     */
    void showMessage(String message);
    /**
     * The server's message after the e-mail was saved; the view then posts "refresh".
     */
    void showMessage5(String message);
}
