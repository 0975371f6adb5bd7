package app.cert.api2;

import base.BaseLoadingView;

/**
 * 数字证书展示层接口
 */
public interface CertBaseView extends BaseLoadingView {
}
