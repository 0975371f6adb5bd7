/*
 * Fills the route map for the "my" group with twenty activity routes and one fragment route. Every
 * entry has the same shape: a mixed-case key, a RouteMeta carrying the class, a lowercased path,
 * the group name "my", an optional map from extra names to integer type codes, then -1 and
 * Integer.MIN_VALUE for priority and extra. loadInto only adds to the map the router passes in, so
 * the order of the puts matters only if two keys collide. No two keys shown here collide.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.user.mvp.view.activity.AboutUsActivity;
import com.norvatro.appsign.user.mvp.view.activity.AccountSecurityActivity;
import com.norvatro.appsign.user.mvp.view.activity.AddInvoiceTitleActivity;
import com.norvatro.appsign.user.mvp.view.activity.BindPhoneActivity;
import com.norvatro.appsign.user.mvp.view.activity.CancelAccountActivity;
import com.norvatro.appsign.user.mvp.view.activity.ContactServiceActivity;
import com.norvatro.appsign.user.mvp.view.activity.EditEmailActivity;
import com.norvatro.appsign.user.mvp.view.activity.EditHeaderActivity;
import com.norvatro.appsign.user.mvp.view.activity.EditValidityActivity;
import com.norvatro.appsign.user.mvp.view.activity.FeedbackActivity;
import com.norvatro.appsign.user.mvp.view.activity.HelpCentreActivity;
import com.norvatro.appsign.user.mvp.view.activity.HotProblemActivity;
import com.norvatro.appsign.user.mvp.view.activity.InvoiceDetailActivity;
import com.norvatro.appsign.user.mvp.view.activity.InvoiceTitleListActivity;
import com.norvatro.appsign.user.mvp.view.activity.OrderCentreActivity;
import com.norvatro.appsign.user.mvp.view.activity.PersonInfoActivity;
import com.norvatro.appsign.user.mvp.view.activity.SelectInvoiceActivity;
import com.norvatro.appsign.user.mvp.view.activity.SettingActivity;
import com.norvatro.appsign.user.mvp.view.activity.UploadCredentialsActivity;
import com.norvatro.appsign.user.mvp.view.activity.UploadLogActivity;
import com.norvatro.appsign.user.mvp.view.fragment.MyFragment;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that take no extras, such as this one, pass null as the parameter map.
    atlas.put("/my/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/my/aboutusactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/my/accountsecurityactivity", "my", null, -1, Integer.MIN_VALUE));
    // isEdit is recorded with code 0 and invoiceTitle with code 9. invoiceTitle also appears on
    // SelectInvoiceActivity with the same code.
    atlas.put("/my/AddInvoiceTitleActivity", RouteMeta.build(RouteType.ACTIVITY, AddInvoiceTitleActivity.class, "/my/addinvoicetitleactivity", "my", new java.util.HashMap<String, Integer>() {{put("isEdit", 0); put("invoiceTitle", 9); }}, -1, Integer.MIN_VALUE));
    // Both extras, wxCode and state, use code 8.
    atlas.put("/my/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/my/bindphoneactivity", "my", new java.util.HashMap<String, Integer>() {{put("wxCode", 8); put("state", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/CancelAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/my/cancelaccountactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/ContactServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ContactServiceActivity.class, "/my/contactserviceactivity", "my", null, -1, Integer.MIN_VALUE));
    // fromType and invoiceType use code 3, and orderId uses code 8. orderId and fromType reappear
    // with the same codes on SelectInvoiceActivity.
    atlas.put("/my/EditEmailActivity", RouteMeta.build(RouteType.ACTIVITY, EditEmailActivity.class, "/my/editemailactivity", "my", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("orderId", 8); put("invoiceType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/EditHeaderActivity", RouteMeta.build(RouteType.ACTIVITY, EditHeaderActivity.class, "/my/editheaderactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/EditValidityActivity", RouteMeta.build(RouteType.ACTIVITY, EditValidityActivity.class, "/my/editvalidityactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/my/feedbackactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/HelpCentreActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCentreActivity.class, "/my/helpcentreactivity", "my", null, -1, Integer.MIN_VALUE));
    // The only extra here is fromType at code 3, the code it has on every route in this group.
    atlas.put("/my/HotProblemActivity", RouteMeta.build(RouteType.ACTIVITY, HotProblemActivity.class, "/my/hotproblemactivity", "my", new java.util.HashMap<String, Integer>() {{put("fromType", 3); }}, -1, Integer.MIN_VALUE));
    // money is code 8 here and on SelectInvoiceActivity. invoiceDetail is code 9.
    atlas.put("/my/InvoiceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailActivity.class, "/my/invoicedetailactivity", "my", new java.util.HashMap<String, Integer>() {{put("invoiceDetail", 9); put("money", 8); }}, -1, Integer.MIN_VALUE));
    // type is a separate extra from fromType and has its own code, 8 against 3.
    atlas.put("/my/InvoiceTitleListActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceTitleListActivity.class, "/my/invoicetitlelistactivity", "my", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT route in the group. Like the other no-extra routes, it passes null
    // as its parameter map.
    atlas.put("/my/MyFragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/my/myfragment", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/OrderCentreActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCentreActivity.class, "/my/ordercentreactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/PersonInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/my/personinfoactivity", "my", null, -1, Integer.MIN_VALUE));
    // Four extras are declared here. Because the map is a HashMap, the order of these puts has no
    // effect on the lookup of any name.
    atlas.put("/my/SelectInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, SelectInvoiceActivity.class, "/my/selectinvoiceactivity", "my", new java.util.HashMap<String, Integer>() {{put("money", 8); put("fromType", 3); put("orderId", 8); put("invoiceTitle", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/settingactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/UploadCredentialsActivity", RouteMeta.build(RouteType.ACTIVITY, UploadCredentialsActivity.class, "/my/uploadcredentialsactivity", "my", null, -1, Integer.MIN_VALUE));
    // This is the last put in the group. After loadInto returns, the map holds all twenty-one "my"
    // entries alongside whatever it held before.
    atlas.put("/my/UploadLogActivity", RouteMeta.build(RouteType.ACTIVITY, UploadLogActivity.class, "/my/uploadlogactivity", "my", null, -1, Integer.MIN_VALUE));
  }
}
