package oauthlogin;

import base.BaseLoadingView;

/**
 * The third-party authorisation screen; the presenter only needs the base view calls.
 */
public interface ScanOauthView extends BaseLoadingView {
}
