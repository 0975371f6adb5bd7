/*
 * Registers every route of the "org" navigation group with ARouter, mapping each path string to a
 * RouteMeta that names the target class, its kind, its group and the parameters it declares. The
 * router calls loadInto with its shared route table the first time a path in this group is
 * resolved, so none of this runs at app start. Most entries are activities, alongside two
 * fragments and one service provider, and each is keyed by the exact path string used as the map
 * key. Each entry's parameter map pairs a parameter name with an ARouter type code, which the
 * router uses when a route is opened from a URI to turn query values into typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.org.mvp.view.activity.OrgAccountAuthActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgAccountAuthReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyAuthSealListActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyDetailActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyInvalidActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyManagerGuideActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyPaymentActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplySealActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgAuthorizationListActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgBaseInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgChangeGroupActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgChangeGroupReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgCheckExampleActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgDetailActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdAuthNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdRegisterActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdRegisterNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgGetBackActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgGetBackReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgInviteContactsActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgInviteMemberActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgJoinActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgJoinReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgLicenseActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgMemberInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgMemberListActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgOperationRecordActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgPaymentReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgReceiveInviteActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterBasicInfoReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterCreateGuideActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterGuideActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterLegalVerifyFaceActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterForeignActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterManualActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterSuccessActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterTypeSelectActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSearchActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSelectApplyTypeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSelectBankActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSelectGroupActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSetManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgTransferManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateAuthActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateAuthReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateSpecialTipsActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUploadForeignCertificateActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUploadForeignCertificationReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUploadLicenseActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUploadLicenseReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgVerifyPaymentActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgWaitTaskActivity;
import com.norvatro.appsign.org.mvp.view.activity.SelectIdentityActivity;
import com.norvatro.appsign.org.mvp.view.activity.SelectOrgActivity;
import com.norvatro.appsign.org.mvp.view.fragment.OrgFragment;
import com.norvatro.appsign.org.mvp.view.fragment.OrgListFragment;
import com.norvatro.appsign.org.service.IOrgServiceImpl;

import java.util.Map;

/**
 * DON'T EDIT THIS FILE!!! IT WAS GENERATED BY AROUTER. */
public class ARouter$$Group$$org implements IRouteGroup {
  /**
   * Adds entries only and never clears the map, so routes from other groups already in atlas stay,
   * and a path that is put twice keeps whichever RouteMeta was put last; every key in this method
   * is distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to build are, in order, the route kind, the destination class, the path in lower
    // case, the group name, the parameter-type map, the priority and the extra flags. The group
    // "org" matches the first path segment of each key. The value -1 is the default priority of
    // @Route, and -2147483648 is Integer.MIN_VALUE, the default extras value, with only the sign
    // bit set. Each map is built as an anonymous HashMap subclass with an instance initializer, so
    // every entry gets its own class.
    atlas.put("/org/OrgAccountAuthActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAccountAuthActivity.class, "/org/orgaccountauthactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    // Type codes are ordinals of ARouter's TypeKind: 0 is boolean, 3 is int, 8 is String and 9 is
    // a Serializable value. For example, a URI ending in ?fromType=2&orgId=abc puts fromType as
    // the int 2 and orgId as the String "abc" into the extras.
    atlas.put("/org/OrgAccountAuthReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAccountAuthReviewActivity.class, "/org/orgaccountauthreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyAuthSealListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyAuthSealListActivity.class, "/org/orgapplyauthseallistactivity", "org", new java.util.HashMap<String, Integer>(){{put("authId", 8); }}, -1, -2147483648));
    // A single Serializable parameter; recordBean is given code 9 rather than a primitive code, so
    // it is not parsed as a number or boolean.
    atlas.put("/org/OrgApplyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyDetailActivity.class, "/org/orgapplydetailactivity", "org", new java.util.HashMap<String, Integer>(){{put("recordBean", 9); }}, -1, -2147483648));
    // Parameter order inside these maps has no effect, since lookup is by name.
    atlas.put("/org/OrgApplyInvalidActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyInvalidActivity.class, "/org/orgapplyinvalidactivity", "org", new java.util.HashMap<String, Integer>(){{put("authSceneType", 8); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyManagerActivity.class, "/org/orgapplymanageractivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    // The same name can carry a different code on different routes, because each map belongs to
    // one route only; fromType here is an int.
    atlas.put("/org/OrgApplyManagerGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyManagerGuideActivity.class, "/org/orgapplymanagerguideactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 3); put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyPaymentActivity.class, "/org/orgapplypaymentactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgName", 8); put("orgCode", 8); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyReviewActivity.class, "/org/orgapplyreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    // Both orgInfo and platform are declared as Serializable for this route.
    atlas.put("/org/OrgApplySealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplySealActivity.class, "/org/orgapplysealactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("platform", 9); }}, -1, -2147483648));
    // Boolean code 0 applies to isApply and fromScan, so query values such as "true" become
    // boolean extras instead of strings.
    atlas.put("/org/OrgAuthorizationListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAuthorizationListActivity.class, "/org/orgauthorizationlistactivity", "org", new java.util.HashMap<String, Integer>(){{put("isApply", 0); put("orgInfo", 9); put("fromScan", 0); put("platform", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgBaseInfoActivity.class, "/org/orgbaseinfoactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgChangeGroupActivity", RouteMeta.build(RouteType.ACTIVITY, OrgChangeGroupActivity.class, "/org/orgchangegroupactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgChangeGroupReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgChangeGroupReviewActivity.class, "/org/orgchangegroupreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // exampleType is the only parameter and is declared as an int.
    atlas.put("/org/OrgCheckExampleActivity", RouteMeta.build(RouteType.ACTIVITY, OrgCheckExampleActivity.class, "/org/orgcheckexampleactivity", "org", new java.util.HashMap<String, Integer>(){{put("exampleType", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgDetailActivity.class, "/org/orgdetailactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgEIdAuthNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdAuthNoticeActivity.class, "/org/orgeidauthnoticeactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    // scan is boolean, orgId is a String and orgInfo is Serializable; mixing codes in one map is
    // allowed.
    atlas.put("/org/OrgEIdInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdInfoActivity.class, "/org/orgeidinfoactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("scan", 0); put("orgId", 8); }}, -1, -2147483648));
    // eIdResult is declared Serializable alongside the int fromType and the String orgId.
    atlas.put("/org/OrgEIdRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdRegisterActivity.class, "/org/orgeidregisteractivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 3); put("eIdResult", 9); put("orgId", 8); }}, -1, -2147483648));
    // A null parameter map means the route declares no typed parameters, so URI query values are
    // not converted to typed extras for it.
    atlas.put("/org/OrgEIdRegisterNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdRegisterNoticeActivity.class, "/org/orgeidregisternoticeactivity", "org", null, -1, -2147483648));
    // FRAGMENT routes make navigation return a new instance of the class with the extras set as
    // its arguments rather than starting an activity.
    atlas.put("/org/OrgFragment", RouteMeta.build(RouteType.FRAGMENT, OrgFragment.class, "/org/orgfragment", "org", null, -1, -2147483648));
    // Here fromType is a String (code 8), unlike routes such as OrgAccountAuthReviewActivity where
    // it is an int; a caller must use the type matching this route's declaration.
    atlas.put("/org/OrgGetBackActivity", RouteMeta.build(RouteType.ACTIVITY, OrgGetBackActivity.class, "/org/orggetbackactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 8); put("orgId", 8); put("group", 8); }}, -1, -2147483648));
    // Every parameter of this route, including isDualIdentify, is declared as a String.
    atlas.put("/org/OrgGetBackReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgGetBackReviewActivity.class, "/org/orggetbackreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 8); put("isDualIdentify", 8); put("orgId", 8); put("group", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgInviteContactsActivity", RouteMeta.build(RouteType.ACTIVITY, OrgInviteContactsActivity.class, "/org/orginvitecontactsactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgInviteMemberActivity", RouteMeta.build(RouteType.ACTIVITY, OrgInviteMemberActivity.class, "/org/orginvitememberactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // group is Serializable (code 9) on this route but a String on OrgGetBackActivity and
    // OrgSelectGroupActivity, so a value valid for one is not valid for the other.
    atlas.put("/org/OrgJoinActivity", RouteMeta.build(RouteType.ACTIVITY, OrgJoinActivity.class, "/org/orgjoinactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("group", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgJoinReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgJoinReviewActivity.class, "/org/orgjoinreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // canEdit is boolean while url is a String; orgInfo is Serializable.
    atlas.put("/org/OrgLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, OrgLicenseActivity.class, "/org/orglicenseactivity", "org", new java.util.HashMap<String, Integer>(){{put("canEdit", 0); put("orgInfo", 9); put("url", 8); }}, -1, -2147483648));
    // fromMessage is the only parameter and is boolean.
    atlas.put("/org/OrgListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgListActivity.class, "/org/orglistactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromMessage", 0); }}, -1, -2147483648));
    // The fragment's single boolean parameter fromHome reaches it through the arguments bundle
    // built from the navigation extras.
    atlas.put("/org/OrgListFragment", RouteMeta.build(RouteType.FRAGMENT, OrgListFragment.class, "/org/orglistfragment", "org", new java.util.HashMap<String, Integer>(){{put("fromHome", 0); }}, -1, -2147483648));
    atlas.put("/org/OrgManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgManagerActivity.class, "/org/orgmanageractivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgMemberInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMemberInfoActivity.class, "/org/orgmemberinfoactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMemberListActivity.class, "/org/orgmemberlistactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // No parameter map, like the other routes that pass null.
    atlas.put("/org/OrgOperationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OrgOperationRecordActivity.class, "/org/orgoperationrecordactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgPaymentReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgPaymentReviewActivity.class, "/org/orgpaymentreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgReceiveInviteActivity", RouteMeta.build(RouteType.ACTIVITY, OrgReceiveInviteActivity.class, "/org/orgreceiveinviteactivity", "org", new java.util.HashMap<String, Integer>(){{put("inviteInfo", 9); }}, -1, -2147483648));
    // Declares no parameters.
    atlas.put("/org/OrgRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterActivity.class, "/org/orgregisteractivity", "org", null, -1, -2147483648));
    // Same three parameters with the same codes as OrgAccountAuthReviewActivity,
    // OrgRegisterReviewActivity and OrgUploadForeignCertificationReviewActivity.
    atlas.put("/org/OrgRegisterBasicInfoReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterBasicInfoReviewActivity.class, "/org/orgregisterbasicinforeviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgRegisterCreateGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterCreateGuideActivity.class, "/org/orgregistercreateguideactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterGuideActivity.class, "/org/orgregisterguideactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterLegalVerifyFaceActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterLegalVerifyFaceActivity.class, "/org/orgregisterlegalverifyfaceactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // agreeClean is declared as a String, not a boolean.
    atlas.put("/org/OrgRegisterManualActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterManualActivity.class, "/org/orgregistermanualactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("agreeClean", 8); }}, -1, -2147483648));
    // Declared after OrgRegisterManualActivity although it sorts before it; order of puts does not
    // affect lookup in the map.
    atlas.put("/org/OrgRegisterForeignActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterForeignActivity.class, "/org/orgregisterforeignactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterNoticeActivity.class, "/org/orgregisternoticeactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterReviewActivity.class, "/org/orgregisterreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgRegisterSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterSuccessActivity.class, "/org/orgregistersuccessactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    // The key omits the "Activity" suffix that its class name has, so callers must navigate to
    // "/org/OrgRegisterTypeSelect"; the stored path is its lower-case form
    // "/org/orgregistertypeselect".
    atlas.put("/org/OrgRegisterTypeSelect", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterTypeSelectActivity.class, "/org/orgregistertypeselect", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSearchActivity.class, "/org/orgsearchactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgSelectApplyTypeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSelectApplyTypeActivity.class, "/org/orgselectapplytypeactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgSelectBankActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSelectBankActivity.class, "/org/orgselectbankactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    // isAllowJoin is declared as a String, together with the String orgId and group.
    atlas.put("/org/OrgSelectGroupActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSelectGroupActivity.class, "/org/orgselectgroupactivity", "org", new java.util.HashMap<String, Integer>(){{put("isAllowJoin", 8); put("orgId", 8); put("group", 8); }}, -1, -2147483648));
    // isTransform is an int and orgUserInfo is Serializable, alongside the int fromType and
    // Serializable orgInfo.
    atlas.put("/org/OrgSetManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSetManagerActivity.class, "/org/orgsetmanageractivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 3); put("orgUserInfo", 9); put("orgInfo", 9); put("isTransform", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgTransferManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgTransferManagerActivity.class, "/org/orgtransfermanageractivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // fromType is a String on this route and on OrgUpdateAuthReviewActivity.
    atlas.put("/org/OrgUpdateAuthActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateAuthActivity.class, "/org/orgupdateauthactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 8); put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateAuthReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateAuthReviewActivity.class, "/org/orgupdateauthreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("fromType", 8); put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateInfoActivity.class, "/org/orgupdateinfoactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // This map has the same names and codes as the one for OrgUpdateSpecialTipsActivity; popup is
    // boolean, title and url are Strings.
    atlas.put("/org/OrgUpdateNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateNoticeActivity.class, "/org/orgupdatenoticeactivity", "org", new java.util.HashMap<String, Integer>(){{put("popup", 0); put("orgInfo", 9); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateReviewActivity.class, "/org/orgupdatereviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateSpecialTipsActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateSpecialTipsActivity.class, "/org/orgupdatespecialtipsactivity", "org", new java.util.HashMap<String, Integer>(){{put("popup", 0); put("orgInfo", 9); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // The key names a class that is not the one registered: "/org/OrgUploadCertificateActivity"
    // opens OrgUploadForeignCertificateActivity, so a lookup by the class's own name would not
    // find this route.
    atlas.put("/org/OrgUploadCertificateActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadForeignCertificateActivity.class, "/org/orguploadcertificateactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgUploadForeignCertificationReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadForeignCertificationReviewActivity.class, "/org/orguploadforeigncertificationreviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    // formBankCert is boolean and orgId is a String.
    atlas.put("/org/OrgUploadLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadLicenseActivity.class, "/org/orguploadlicenseactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); put("formBankCert", 0); }}, -1, -2147483648));
    // Adds the boolean formBankCert to the four-parameter pattern used by the other review routes.
    atlas.put("/org/OrgUploadLicenseReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadLicenseReviewActivity.class, "/org/orguploadlicensereviewactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgType", 8); put("fromType", 3); put("orgId", 8); put("formBankCert", 0); }}, -1, -2147483648));
    atlas.put("/org/OrgVerifyPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, OrgVerifyPaymentActivity.class, "/org/orgverifypaymentactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, -2147483648));
    // type and orgId are Strings; orgInfo is Serializable.
    atlas.put("/org/OrgWaitTaskActivity", RouteMeta.build(RouteType.ACTIVITY, OrgWaitTaskActivity.class, "/org/orgwaittaskactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("type", 8); put("orgId", 8); }}, -1, -2147483648));
    // Like SelectOrgActivity below, the only parameter is the Serializable orgInfo.
    atlas.put("/org/SelectIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectIdentityActivity.class, "/org/selectidentityactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/SelectOrgActivity", RouteMeta.build(RouteType.ACTIVITY, SelectOrgActivity.class, "/org/selectorgactivity", "org", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); }}, -1, -2147483648));
    // PROVIDER routes are not opened as screens; navigation to "/org/service" makes the router
    // create IOrgServiceImpl once, call its init with a Context, cache it and return that same
    // instance on later lookups, which requires the class to implement IProvider.
    atlas.put("/org/service", RouteMeta.build(RouteType.PROVIDER, IOrgServiceImpl.class, "/org/service", "org", null, -1, -2147483648));
  }
}
