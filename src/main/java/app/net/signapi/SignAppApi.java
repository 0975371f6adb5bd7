package app.net.signapi;

import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.bean.MsgPurchaseInfoBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import mj.e_2;
import mj.l_2;
import mj.o_2;
import mj.q_2;

import oh.c_2;

import okhttp3.m_2;

/**
 * Endpoint paths have no leading slash. Every response is wrapped in ZTBHttpResult.
 */
public interface SignAppApi {

    /**
     * Takes no parameters, like getRegionTree and getUserInfo.
     */
    @o_2("blade-system/common/app/configure")
    c_2<ZTBHttpResult<ConfigBean>> getAppConfig();

    @o_2("blade-system/dict-biz/endpoint/getRegionAndIDTree")
    c_2<ZTBHttpResult<List<DictionaryBean>>> getRegionTree();

    /**
     * The `keys` argument is sent under the field name "code".
     */
    @e_2
    @o_2("blade-system/dict-biz/endpoint/getDictBiz")
    c_2<ZTBHttpResult<List<DictionaryBean>>> getDictByCode(@mj.c_2("code") String keys);

    @e_2
    @o_2("ztb-appserver/task/getTaskCount")
    c_2<ZTBHttpResult<CommonBean>> getTaskCount(@mj.c_2("orgId") String orgId);

    @o_2("ztb-appserver/appUser/getUserInfo")
    c_2<ZTBHttpResult<UserInfo>> getUserInfo();

    /**
     * The three face-verify calls share the sceneType and verifyType fields. describeFaceVerify
     * and retrieveAccount identify the verification by certifyId.
     */
    @e_2
    @o_2("ztb-appserver/appUser/initFaceVerifyFinancial")
    c_2<ZTBHttpResult<FaceVerifyBean>> initFaceVerify(@mj.c_2("realName") String realName,
                                                      @mj.c_2("idNumber") String idNumber,
                                                      @mj.c_2("metaInfo") String metaInfo,
                                                      @mj.c_2("sceneType") String sceneType,
                                                      @mj.c_2("verifyType") String verifyType);

    @e_2
    @o_2("ztb-appserver/appUser/getDescribeFaceVerifyFinancial")
    c_2<ZTBHttpResult<CommonBean>> describeFaceVerify(@mj.c_2("certifyId") String certifyId,
                                                      @mj.c_2("sceneType") String sceneType,
                                                      @mj.c_2("verifyType") String verifyType);

    /**
     * Besides certifyId, this call also sends modifyId.
     */
    @e_2
    @o_2("ztb-appserver/appUser/accountRetrieveFinancial")
    c_2<ZTBHttpResult<CommonBean>> retrieveAccount(@mj.c_2("certifyId") String certifyId,
                                                   @mj.c_2("sceneType") String sceneType,
                                                   @mj.c_2("modifyId") String modifyId,
                                                   @mj.c_2("verifyType") String verifyType);

    @e_2
    @o_2("ztb-appserver/task/getPurchaseInfoByMsg")
    c_2<ZTBHttpResult<MsgPurchaseInfoBean>> getPurchaseInfoByMsg(@mj.c_2("msgId") String msgId);

    /**
     * @param filesForm 文件
     */
    @l_2
    @o_2("blade-resource/file/uploadBatch")
    c_2<ZTBHttpResult<List<UploadFileResultBean>>> uploadFiles(@q_2 List<m_2.b_2> filesForm);

    /**
     * advertCode selects which advertisement list is returned.
     */
    @e_2
    @o_2("ztb-appserver/common/listAdvertisement")
    c_2<ZTBHttpResult<List<AdvertisingBean>>> listAdvertisements(@mj.c_2("advertCode") String advertCode);

    /**
     * 获取法人和主账号印章状态
     */
    @e_2
    @o_2("ztb-appserver/legalSealAuth/getLegalSealStatusOfMainManager")
    c_2<ZTBHttpResult<LegalSealStatus>> getLegalSealStatus(@mj.c_2("orgId") String orgId);

    /**
     * 发送短信验证码
     */
    @e_2
    @o_2("blade-resource/sms/endpoint/ztb-send-validate")
    c_2<ZTBHttpResult<SmsBean>> sendValidateSms(@mj.c_2("areaCode") String areaCode,
                                                @mj.c_2("phone") String phone,
                                                @mj.c_2("captchaSuccessId") String captchaSuccessId);


    /**
     * 发送短信验证码
     */
    @o_2("blade-resource/sms/endpoint/ztb-send-byToken")
    c_2<ZTBHttpResult<SmsBean>> sendSmsByToken();
}
