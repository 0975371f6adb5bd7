/*
 * Declares the client-side HTTP contract for organization management. It covers registration and
 * certification, payment verification, legal-representative document updates, group membership and
 * managers, seal-use authorization, approval tasks, electronic business licenses and QR-code
 * invitations. Retrofit turns each method into a POST whose path is resolved against the
 * configured base URL. Parameters marked as fields go into a form-encoded body. Each call returns
 * a Flowable of a ZTBHttpResult wrapper, so the request runs only when a caller subscribes, and
 * again on each new subscription. No state is held here: calls are tied together only by the
 * orgId, orgGroupId, authId, waitTaskId or qrid values the caller passes back in.
 */
package app.org.api;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgApplyAuthBean;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.bean.OrgInviteInfoBean;
import com.norvatro.appsign.org.bean.OrgJoinStateBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import java.util.List;

import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * Retrofit builds the implementation of this interface at runtime, so every method signature and
 * annotation here is the whole wire contract. Renaming a field key or a path string changes what
 * the server receives, while renaming a Java parameter changes nothing. Retrofit leaves a field
 * out of the form when its value is null, so optional document ids can be passed as null. Four
 * methods carry no FormUrlEncoded annotation and take no fields: listOrgs, listAllOrgs,
 * listOrgAuthWillExpired and getElectricLicenseQrId. uploadOrgAuthFileWithIdCards,
 * uploadOrgAuthFileWithBankAccount and uploadLegalAuthFile all post to the same uploadAuthFile
 * path. Only their field sets differ, alongside the authType value the caller supplies.
 */
public interface OrgApi {

    /**
     * 完成接口注册
     * @param orgName
     * @param socialCreditCode
     * @param orgTypeId
     * @param regionCode
     * @param legalRealName
     * @param legalIdNumber
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/baseInfoRegister")
    Flowable<ZTBHttpResult<OrgRegisterBean>> registerBaseInfo(
            @Field("orgName") String orgName,
            @Field("orgCode") String socialCreditCode,// 统一社会信用代码
            @Field("orgType") String orgTypeId,// 组织类型
            @Field("regionCode") String regionCode,// 区县代码
            @Field("legalRealName") String legalRealName, // 法人姓名
            @Field("legalIdNumber") String legalIdNumber, // 法人身份证号码
            @Field("isLegal") String isLegal,// 是不是法人
            @Field("agreeCleanCharacter") String agreeCleanCharacter,// 0: 同意+签字功能未开通修改为法人角色 1： 同意更新实名角色 2：不同意
            @Field("manualServiceStatus") String manualServiceStatus,// 人工客服状态 0：开启人工 1：关闭人工
            @Field("businessLicenseFileId") String businessLicenseFileId, // 营业执照地址
            @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,//身份证正面照
            @Field("legalIdCardSideFileId") String legalIdCardSideFileId//身份证反面照
    );


    /**
     * 上传生产环境的证件照同时上传个人信息单证页
     *
     * @param orgId                    机构id
     * @param authType                 授权类型(10003.表示授权并且主体实名为法人 10005.代持人上传)
     * @param businessLicenseFileId    营业执照文件id
     * @param legalIdCardFrontFileId   法人身份证正面文件id
     * @param legalIdCardSideFileId    法人身份证背面文件id
     * @param legalCertificateFileId   法人身份证单证页证件文件id
     * @param legalSealAuthFileId      法人私章委托书文件id
     * @param manualServiceStatus      是否开启人工服务
     * @param orgValidityPeriod        企业信息有效期 yyyy-MM-dd，长期有效 填：forever
     * @param legalSealValidityPeriod  法人私章委托书有效期 yyyy-MM-dd，长期有效 填：forever
     * @return {@code ZTBHttpResult<OrgRegisterBean>}
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/uploadAuthFile")
    Flowable<ZTBHttpResult<OrgRegisterBean>> uploadOrgAuthFileWithIdCards(
            @Field("orgId") String orgId,
            @Field("authType") String authType,
            @Field("businessLicenseFileId") String businessLicenseFileId,
            @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,
            @Field("legalIdCardSideFileId") String legalIdCardSideFileId,
            @Field("legalCertificateFileId") String legalCertificateFileId,
            @Field("legalSealAuthFileId") String legalSealAuthFileId,
            @Field("manualServiceStatus") String manualServiceStatus,
            @Field("orgValidityPeriod") String orgValidityPeriod,
            @Field("legalSealValidityPeriod") String legalSealValidityPeriod
    );


    /**
     * 查询认证缴费记录
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/queryRecord")
    Flowable<ZTBHttpResult<OrgQueryPaymentBean>> queryPaymentRecord(@Field("orgId") String orgId);

    /**
     * Sends the orgId with an uploaded file id and its validity period, and returns the generic
     * CommonBean. This request is one of three calls keyed on the same orgId.
     * revokeApplyMainManager withdraws the request, and getApplyMainManagerStatus returns an
     * ApplyStatusBean for it. A screen can therefore submit, poll and cancel using nothing but the
     * organization id it already holds.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/applyMainManager")
    Flowable<ZTBHttpResult<CommonBean>> applyMainManager(
            @Field("orgId") String orgId,
            @Field("fileId") String fileId,
            @Field("validityPeriod") String validityPeriod);

    /**
     * 根据法人信息检索机构信息
     * @param orgId
     * @param legalRealName
     * @param legalIdNumber
     * @param fileId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/retrieveOrg")
    Flowable<ZTBHttpResult<OrgRegisterBean>> retrieveOrg(
            @Field("orgId") String orgId,
            @Field("legalRealName") String legalRealName,
            @Field("legalIdNumber") String legalIdNumber,
            @Field("fileId") String fileId,
            @Field("validityPeriod") String validityPeriod);

    /**
     * Withdraws a retrieval started by retrieveOrg for the same orgId. getRetrieveOrgStatus
     * returns its current ApplyStatusBean. The payload is declared as Object, so callers get no
     * typed fields back and act only on the wrapper. revokeRetrieveOrgGroup is the group-level
     * counterpart and returns the same Object payload. It also needs the orgGroupId that was sent
     * to retrieveOrgGroup.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/revokeRetrieveOrg")
    Flowable<ZTBHttpResult<Object>> revokeRetrieveOrg(
            @Field("orgId") String orgId
    );

    /**
     * Moves manager status at the organization level for the given userId, with the scene field
     * choosing the kind of change. changeGroupManager takes the same scene, orgId, userId and
     * validityPeriod plus a groupId, and does the same at group level. The payload is declared as
     * the raw ZTBHttpResult type, a pattern shared with other action calls such as exitOrg,
     * removeMemberFromOrg and revokeJoinApply. Callers of these calls therefore get no typed
     * result data.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/changedOrgManager")
    Flowable<ZTBHttpResult<ZTBHttpResult>> changeOrgManager(
            @Field("scene") String scene, // 1：从普通用户变更为认证主体
            @Field("orgId") String orgId,
            @Field("userId") String userId,
            @Field("validityPeriod") String validityPeriod
            );

    /**
     * 通过机构名称搜索机构
     * @param orgName
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/searchList")
    Flowable<ZTBHttpResult<List<OrgInfoBean>>> searchOrgs(@Field("orgName") String orgName);

    /**
     * 根据机构id获取机构详细
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/orgDetail")
    Flowable<ZTBHttpResult<OrgInfoBean>> getOrgDetail(@Field("orgId") String orgId);

    /**
     * 修改机构信息
     * @param orgId
     * @param orgName
     * @param legalRealName
     * @param legalIdNumber
     * @param businessLicenseFileId         营业执照
     * @param isLegalChanged 0-法人未变更；1-法人已变更
     * @param legalIdCardFrontFileId        身份证正面
     * @param legalIdCardSideFileId         身份证反面
     * @param manualServiceStatus           0:开启人工服务
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/editOrgInfo")
    Flowable<ZTBHttpResult<OrgRegisterBean>> editOrgInfo(@Field("orgId") String orgId,
                                                              @Field("orgName") String orgName,
                                                              @Field("legalRealName") String legalRealName,
                                                              @Field("legalIdNumber") String legalIdNumber,
                                                              @Field("businessLicenseFileId") String businessLicenseFileId,
                                                              @Field("isLegalChanged") String isLegalChanged,
                                                              @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,
                                                              @Field("legalIdCardSideFileId") String legalIdCardSideFileId,
                                                              @Field("manualServiceStatus") String manualServiceStatus);


    /**
     * 查询我的机构列表
     * @return
     */
    @POST("ztb-appserver/org/orgList")
    Flowable<ZTBHttpResult<List<OrgInfoBean>>> listOrgs();

    /**
     * 按名称查询银行列表
     * @param bankName
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/listBankName")
    Flowable<ZTBHttpResult<List<OrgGroupOrBankBean>>> listBankNames(@Field("bankName") String bankName);

    //-a-new---------------------------------------------------------------------------------------------------------
    /**
     * 机构所有机构列表
     *
     * @return
     */
    @POST("ztb-appserver/org/orgListAll")
    Flowable<ZTBHttpResult<List<OrgInfoBean>>> listAllOrgs();

    /**
     * 授权即将过期的机构列表
     *
     * @return
     */
    @POST("ztb-appserver/org/listOrgAuthWillExpired")
    Flowable<ZTBHttpResult<List<OrgAuthWillExpiredBean>>> listOrgAuthWillExpired();

    /**
     * 上传证件照和银行卡照-缴费认证
     *
     * @param orgId
     * @param authType
     * @param businessLicenseFileId
     * @param bankAccountFileId
     * @param legalCertificateFileId
     * @param legalSealAuthFileId
     * @param manualServiceStatus
     * @param orgValidityPeriod
     * @param legalSealValidityPeriod
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/uploadAuthFile")
    Flowable<ZTBHttpResult<OrgRegisterBean>> uploadOrgAuthFileWithBankAccount(
            @Field("orgId") String orgId,
            @Field("authType") String authType,
            @Field("businessLicenseFileId") String businessLicenseFileId,
            @Field("bankAccountFileId") String bankAccountFileId,
            @Field("legalCertificateFileId") String legalCertificateFileId,
            @Field("legalSealAuthFileId") String legalSealAuthFileId,
            @Field("manualServiceStatus") String manualServiceStatus,
            @Field("orgValidityPeriod") String orgValidityPeriod,
            @Field("legalSealValidityPeriod") String legalSealValidityPeriod
    );

    /**
     * 机构用户再注册界面
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/orgUserStatus")
    Flowable<ZTBHttpResult<OrgInfoBean>> getOrgUserStatus(@Field("orgId") String orgId);

    /**
     * 获取机构审核状态及机构审核记录
     *
     * @param orgId
     * @param orgGroupId
     * @param scene
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/getOrgCertificateAuditsStatus")
    Flowable<ZTBHttpResult<ApplyStatusBean>> getOrgCertificateAuditsStatus(
            @Field("orgId") String orgId,
            @Field("orgGroupId") String orgGroupId,
            @Field("scene") String scene
    );

    /**
     * (再次)住持法人面容认证
     *
     * @param certifyId
     * @param orgId
     * @param sceneType
     * @return ZTBHttpResult<Object>
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/legalFaceAuthFinancial")
    Flowable<ZTBHttpResult<Object>> verifyLegalFaceAuth(@Field("certifyId") String certifyId,
                                                             @Field("orgId") String orgId,
                                                             @Field("sceneType") String sceneType);

    /**
     * 添加成员-查询机构相关信息
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/getOrgBaseInfo")
    Flowable<ZTBHttpResult<OrgInfoBean>> getOrgBaseInfo(@Field("orgId") String orgId);

    //-a-begin-机构缴费认证----------------------------------------------------------------------------------

    /**
     * 获取临时审核机构信息详情
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/getTempOrgAuditInfo")
    Flowable<ZTBHttpResult<OrgRegisterReviewBean>> getTempOrgAuditInfo(@Field("orgId") String orgId);

    /**
     * 查询用户加入组织的状态接口
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/joinApplyStatus")
    Flowable<ZTBHttpResult<OrgJoinStateBean>> getJoinApplyStatus(@Field("orgId") String orgId);

    /**
     * 机构检索加入
     * 注册成功的用户加入机构的组织并使用组织进行业务
     *
     * @param orgId
     * @param groupName
     * @param fileId
     * @param manualServiceStatus
     * @param validityPeriod
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/joinOrgAndCreateGroup")
    Flowable<ZTBHttpResult<OrgRegisterBean>> joinOrgAndCreateGroup(@Field("orgId") String orgId,
                                                                        @Field("groupName") String groupName,
                                                                        @Field("fileId") String fileId,
                                                                        @Field("manualServiceStatus") String manualServiceStatus,
                                                                        @Field("validityPeriod") String validityPeriod);

    /**
     * 撤销加入申请
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/joinRevokeApply")
    Flowable<ZTBHttpResult<ZTBHttpResult>> revokeJoinApply(@Field("orgId") String orgId);

    /**
     * 提醒管理员处理加入申请
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/joinApplyRemindManager")
    Flowable<ZTBHttpResult<ZTBHttpResult>> remindJoinApplyManager(@Field("orgId") String orgId);

    /**
     * 通过检索依法板块加入组织
     *
     * @param orgId
     * @param groupId
     * @param joinExplain
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/joinOrgAsNormal")
    Flowable<ZTBHttpResult<ZTBHttpResult>> joinOrgAsNormal(@Field("orgId") String orgId,
                                                                 @Field("groupId") String groupId,
                                                                 @Field("joinExplain") String joinExplain);

    /**
     * 获取机构和法人印章有效期
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/getOrgAndLegalSealAuthExpireTime")
    Flowable<ZTBHttpResult<OrgAuthTimeDetail>> getOrgAndLegalSealAuthExpireTime(@Field("orgId") String orgId);

    /**
     * 重大变更-用户更新机构定版法人信息单证页证件资料
     *
     * @param orgId
     * @param orgGroupId
     * @param legalCertificateFileId
     * @param manualServiceStatus
     * @param validityPeriod
     * @param certificateType
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/updateOrgLegalCertificate")
    Flowable<ZTBHttpResult<OrgRegisterBean>> updateOrgLegalCertificate(@Field("orgId") String orgId,
                                                                            @Field("orgGroupId") String orgGroupId,
                                                                            @Field("legalCertificateFileId") String legalCertificateFileId,
                                                                            @Field("manualServiceStatus") String manualServiceStatus,
                                                                            @Field("validityPeriod") String validityPeriod,
                                                                            @Field("certificateType") String certificateType);

    /**
     * 机构缴费认证-重提校验
     * 说明：支付完成或银行账户校验失败后，用户完成信息后重提提交
     *
     * @param bankCard
     * @param bankId
     * @param bankName
     * @param orgId
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/paymentApply")
    Flowable<ZTBHttpResult<OrgQueryPaymentBean>> applyPayment(@Field("orgId") String orgId, @Field("bankCard") String bankCard,
                                                                   @Field("bankId") String bankId, @Field("bankName") String bankName);

    /**
     * Sends the amount as a String, so the server receives exactly the text the caller formats. No
     * conversion or rounding happens here. The call returns the same OrgQueryPaymentBean as
     * applyPayment and queryPaymentRecord. One model can therefore show the payment-certification
     * state after submitting bank details, after verifying the amount, or when reloading the
     * record for the same orgId.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/paymentVerify")
    Flowable<ZTBHttpResult<OrgQueryPaymentBean>> verifyPayment(@Field("orgId") String orgId, @Field("amount") String amount);
    //-a-end-机构缴费认证----------------------------------------------------------------------------------

    //-a-begin-机构置换认证----------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/getRetrieveOrgStatus")
    Flowable<ZTBHttpResult<ApplyStatusBean>> getRetrieveOrgStatus(@Field("orgId") String orgId);
    //-a-end-机构置换认证----------------------------------------------------------------------------------

    //-a-begin-重大变更-机构定版法人信息单证页证件更正----------------------------------------------------------------------------------

    /**
     * 重大变更-代持人上传定版法人信息单证页证件资料
     *
     * @param orgId                   机构id
     * @param authType                授权类型(10003.表示授权并且主体实名为法人 10005.代持人上传)
     * @param legalCertificateFileId  法人身份证单证页证件文件id
     * @param legalSealAuthFileId     法人私章委托书文件id
     * @param manualServiceStatus     是否开启人工服务
     * @param orgValidityPeriod       企业信息有效期 yyyy-MM-dd，长期有效 填：forever
     * @param legalSealValidityPeriod 法人私章委托书有效期 yyyy-MM-dd，长期有效 填：forever
     * @return {@code ZTBHttpResult<OrgRegisterBean>}
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/uploadAuthFile")
    Flowable<ZTBHttpResult<OrgRegisterBean>> uploadLegalAuthFile(
            @Field("orgId") String orgId,
            @Field("authType") String authType,
            @Field("legalCertificateFileId") String legalCertificateFileId,
            @Field("legalSealAuthFileId") String legalSealAuthFileId,
            @Field("manualServiceStatus") String manualServiceStatus,
            @Field("orgValidityPeriod") String orgValidityPeriod,
            @Field("legalSealValidityPeriod") String legalSealValidityPeriod
    );
    //-a-end-重大变更-机构定版法人信息单证页证件更正----------------------------------------------------------------------------------

    //-a-begin-非重大变更-机构变更----------------------------------------------------------------------------------

    /**
     * 申请修改机构营业执照
     *
     * @param orgId              机构id
     * @param businessLicenseFileId 营业执照fileId
     *                           1: 需走重大变更流程，根据cleanCharacter状态将用户处理为普通用户
     *                           0: 完成营业执照变更，修改主体实名角色为认证主体
     *                           2: 临时审核，无影响
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/editOrgBusinessLicense")
    Flowable<ZTBHttpResult<AuthExpiredResult>> editOrgBusinessLicense(@Field("orgId") String orgId, @Field("businessLicenseFileId") String businessLicenseFileId);

    /**
     * 获取机构信息变更最新状态
     *
     * @param orgId 机构id
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/getOrgInfoChangeStatus")
    Flowable<ZTBHttpResult<ApplyStatusBean>> getOrgInfoChangeStatus(@Field("orgId") String orgId);
    //-a-end-非重大变更-机构变更----------------------------------------------------------------------------------

    //-a-begin-新的再注册流程[组织首先经过重置操作(只保留组织基础实名信息)，再次发起再注册操作（重新走注册流程）]
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/getUserIdentify")
    Flowable<ZTBHttpResult<ApplyStatusBean>> getUserIdentify(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId);
    //-a-end-重大变更-用户再次注册（网页端）

    //-a-begin-用户所在组织的机构列表
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/orgGroupList")
    Flowable<ZTBHttpResult<List<OrgGroupOrBankBean>>> listOrgGroups(@Field("orgId") String orgId, @Field("isAllowJoin") String isAllowJoin);
    //-a-end-用户所在组织的机构列表

    //-a-begin-获取组织列表
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/memberGroupList")
    Flowable<ZTBHttpResult<List<OrgGroupListBean>>> listMemberGroups(@Field("orgId") String orgId, @Field("realName") String realName);
    //-a-end-获取组织列表

    //-a-begin-指定以及转移管理员身份
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/changedGroupManager")
    Flowable<ZTBHttpResult<ZTBHttpResult>> changeGroupManager(@Field("scene") String scene, @Field("orgId") String orgId,
                                                                    @Field("groupId") String groupId, @Field("userId") String userId,
                                                                    @Field("validityPeriod") String validityPeriod);
    //-a-end-指定以及转移管理员身份

    //-a-begin-移除组织成员
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/removeMemberFormOrg")
    Flowable<ZTBHttpResult<ZTBHttpResult>> removeMemberFromOrg(@Field("orgId") String orgId, @Field("userId") String userId);
    //-a-end-移除组织成员

    //-a-begin-撤销申请
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/revokeApplyMainManager")
    Flowable<ZTBHttpResult<ZTBHttpResult>> revokeApplyMainManager(@Field("orgId") String orgId);
    //-a-end-撤销申请

    //-a-begin-申请主管理员
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/applyMainManagerStatus")
    Flowable<ZTBHttpResult<ApplyStatusBean>> getApplyMainManagerStatus(@Field("orgId") String orgId);
    //-a-end-申请主管理员

    //-a-begin-退出组织
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/exitOrg")
    Flowable<ZTBHttpResult<ZTBHttpResult>> exitOrg(@Field("orgId") String orgId);
    //-a-end-退出组织

    //-a-begin-删除我的机构
    @FormUrlEncoded
    @POST("ztb-appserver/org/delMyOrg")
    Flowable<ZTBHttpResult<ZTBHttpResult>> deleteMyOrg(@Field("orgId") String orgId);
    //-a-end-删除我的机构

    //-a-begin-组织经验说明
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/changeGroupStatus")
    Flowable<ZTBHttpResult<ApplyStatusBean>> changeGroupStatus(@Field("orgId") String orgId);
    //-a-end-组织经验说明

    //-a-begin-组织详情成员
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/memberDetail")
    Flowable<ZTBHttpResult<OrgMemberInfoBean>> getMemberDetail(@Field("orgId") String orgId, @Field("userId") String userId);
    //-a-end-组织详情成员

    //-a-begin-获取组织重置状态
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/getRetrieveOrgGroupStatus")
    Flowable<ZTBHttpResult<ApplyStatusBean>> getRetrieveOrgGroupStatus(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupid);
    //-a-end-获取组织重置状态

    //-a-begin-撤销或重置-撤销组织重置
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/revokeRetrieveOrgGroup")
    Flowable<ZTBHttpResult<Object>> revokeRetrieveOrgGroup(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId);
    //-a-end-撤销或重置-撤销组织重置

    //-a-begin-撤销或重置-通过法人信息置换重置组织
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/retrieveOrgGroup")
    Flowable<ZTBHttpResult<OrgRegisterBean>> retrieveOrgGroup(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId,
                                                                    @Field("fileId") String fileId, @Field("validityPeriod") String validityPeriod);
    //-a-end-撤销或重置-通过法人信息置换重置组织

    //-a-begin-立即认证版本接口
    @FormUrlEncoded
    @POST("blade-system/region/lazy-tree")
    Flowable<ZTBHttpResult<List<AreaListBean>>> listRegionTree(@Field("parentCode") String parentCode);
    //-a-end-立即认证版本接口

    //-a-begin-印章申请主体登录电子券
    /**
     * 动态申请印章列表（立即认证版本）
     *
     * @param orgId
     * @param authSceneType
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/getSealAndScene")
    Flowable<ZTBHttpResult<OrgApplyAuthBean>> getSealAndScene(@Field("orgId") String orgId,
                                                                   @Field("authSceneType") String authSceneType);

    /**
     * 所有申请列表（立即认证版本）
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/listAllApply")
    Flowable<ZTBHttpResult<List<OrgApplyAuthRecordBean>>> listAllSealAuthApplies(@Field("orgId") String orgId,
                                                                                      @Field("validStatus") String validStatus,
                                                                                      @Field("auditStatusValue") String auditStatusValue,
                                                                                      @Field("current") int current,
                                                                                      @Field("size") int size,
                                                                                      @Field("authSceneType") String authSceneType);

    /**
     * 申请印章授权（立即认证版本）
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/applySealAuth")
    Flowable<ZTBHttpResult<AuthExpiredResult>> applySealAuth(@Field("orgId") String orgId,
                                                                  @Field("platformCode") String sceneId,
                                                                  @Field("sealId") String sealId,
                                                                  @Field("bizType") String bizType,
                                                                  @Field("startTime") String startTime,
                                                                  @Field("endTime") String endTime,
                                                                  @Field("applyReason") String applyReason);

    /**
     * 撤销印章授权（立即认证版本）
     *
     * @param authId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/revokeSealAuth")
    Flowable<ZTBHttpResult<ZTBHttpResult>> revokeSealAuth(@Field("authId") String authId);

    /**
     * 回收直接授权（立即认证版本）
     *
     * @param authId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/takeBackSealAuth")
    Flowable<ZTBHttpResult<AuthExpiredResult>> takeBackSealAuth(@Field("authId") String authId);

    /**
     * 我的申请列表（立即认证版本）
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/listMyApply")
    Flowable<ZTBHttpResult<List<OrgApplyAuthRecordBean>>> listMySealAuthApplies(@Field("orgId") String orgId,
                                                                                      @Field("validStatus") String validStatus,
                                                                                      @Field("auditStatusValue") String auditStatusValue,
                                                                                      @Field("current") int current,
                                                                                      @Field("size") int size,
                                                                                      @Field("authSceneType") String authSceneType);

    /**
     * 申请印章详情（立即认证版本）
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/getApplyAuthSealList")
    Flowable<ZTBHttpResult<List<OrgApplyAuthRecordSealBean>>> getApplyAuthSeals(@Field("authId") String authId);

    /**
     * 申请法人私章授权（立即认证版本）
     *
     * @param orgId
     * @param sceneId
     * @param sealId
     * @param bizType
     * @param startTime
     * @param endTime
     * @param applyReason
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/sealUseAuth/applyLegalSealAuth")
    Flowable<ZTBHttpResult<AuthExpiredResult>> applyLegalSealAuth(@Field("orgId") String orgId,
                                                                        @Field("platformCode") String sceneId,
                                                                        @Field("sealId") String sealId,
                                                                        @Field("bizType") String bizType,
                                                                        @Field("startTime") String startTime,
                                                                        @Field("endTime") String endTime,
                                                                        @Field("applyReason") String applyReason);

    /**
     * 用户申请任务列表（立即认证版本）
     *
     * @param orgId
     * @param auditStatus -1 所有任务 /0 待认证 /1 已认证
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/listTask")
    Flowable<ZTBHttpResult<List<OrgWaitTaskBean>>> listWaitTasks(@Field("orgId") String orgId,
                                                                       @Field("auditStatus") String auditStatus,
                                                                       @Field("current") String current,
                                                                       @Field("size") String size);

    /**
     * 任务审批（立即认证版本）
     *
     * @param waitTaskId
     * @param auditStatus -1 所有任务 /0 待认证 /1 已认证
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/auditTask")
    Flowable<ZTBHttpResult<AuthExpiredResult>> auditTask(@Field("waitTaskId") String waitTaskId,
                                                              @Field("auditStatus") String auditStatus);

    /**
     * 撤销已申请任务（立即认证版本）
     *
     * @param waitTaskId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/revokeTask")
    Flowable<ZTBHttpResult<AuthExpiredResult>> revokeTask(@Field("waitTaskId") String waitTaskId);


    //-a-end-印章申请主体登录电子券

    //-a-begin-用户申请任务列表（立即认证版本）
    @FormUrlEncoded
    @POST("ztb-appserver/org/electricLicense-getOrgInfo")
    Flowable<ZTBHttpResult<OrgEIdBean.OrgInfo>> getElectricLicenseOrgInfo(@Field("orgId") String orgId);

    /**
     * 本人验证
     *
     * @return
     */
    @POST("ztb-appserver/org/electricLicense-getQrId")
    Flowable<ZTBHttpResult<OrgEIdBean>> getElectricLicenseQrId();

    /**
     * 电子营业执照注册（本人验证）
     *
     * @param qrid
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/electricLicense-orgRegister")
    Flowable<ZTBHttpResult<OrgRegisterBean>> registerElectricLicenseOrg(@Field("qrid") String qrid,
                                                                             @Field("legalIdNumber") String legalIdNumber);

    /**
     * 电子营业执照修改（机构信号变更）
     *
     * @param qrid
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/electricLicense-editOrgInfo")
    Flowable<ZTBHttpResult<ZTBHttpResult>> editElectricLicenseOrgInfo(@Field("qrid") String qrid,
                                                                             @Field("orgId") String orgId,
                                                                             @Field("legalIdNumber") String legalIdNumber);

    /**
     * Sends a qrid together with an orgId and returns the same OrgEIdBean type that
     * getElectricLicenseQrId returns. The qrid field key is shared with registerElectricLicenseOrg
     * and editElectricLicenseOrgInfo, so each electronic-license call identifies the verification
     * by that one value. This method adds the organization id to the request, and
     * registerElectricLicenseOrg adds legalIdNumber instead. editElectricLicenseOrgInfo sends
     * both.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/org/electricLicense-businessLicense")
    Flowable<ZTBHttpResult<OrgEIdBean>> getElectricLicenseBusinessLicense(@Field("qrid") String qrid,
                                                                             @Field("orgId") String orgId);

    //-a-end-用户申请任务列表（立即认证版本）


    //-a-begin-组织申请邀请链接

    /**
     * 获取组织邀请加入令牌
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgQr/getQrInfo")
    Flowable<ZTBHttpResult<OrgInviteInfoBean>> getQrInfo(@Field("orgId") String orgId);

    /**
     * 移动端获取邀请者机构组织信息
     *
     * @param qrId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgQr/getQrInviterOrgInfo")
    Flowable<ZTBHttpResult<OrgReceiveInviteInfoBean>> getQrInviterOrgInfo(@Field("qrId") String qrId);

    /**
     * 移动端受邀人通过移动端加入邀请者机构及组织
     *
     * @param inviterUserId
     * @param orgGroupId
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgQr/qrInviteJoinOrg")
    Flowable<ZTBHttpResult<ZTBHttpResult>> joinOrgByQrInvite(@Field("inviterUserId") String inviterUserId,
                                                                  @Field("orgGroupId") String orgGroupId,
                                                                  @Field("orgId") String orgId);

    //-a-end-组织申请邀请链接
}
