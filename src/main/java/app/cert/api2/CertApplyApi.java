package app.cert.api2;

import com.norvatro.appsign.common.bean.CommonBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 数字证书服务接口
 */
public interface CertApplyApi extends BaseApi {
    /**
     * 提交数字证书申请
     *
     * @return 申请结果
     */
    Flowable<CommonBean> submitApplication(String applyType, String caCode, String caName, String platformType,
                                                String formInfo, String paperwork, String signatureFilePath);
}
