/* Part of the backend stand-in: certificates and payment. The platform and price catalogue,
 * protocols, orders and their payment, the certificate packages a payment buys (per person or per
 * organisation), the certificate PIN and its checks, and invoices with invoice titles. */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.Orgs.Org;

import com.google.gson.Gson;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.DAY;
import static backend.BackendServer.common;
import static backend.BackendServer.date;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.md5;
import static backend.BackendServer.now;
import static backend.BackendServer.page;

public final class Certs {

    static final class Platform {
        String platformCode;
        String platformName;
        String platformShortname;
        String platformIconUrl;
        String belongLetter;
        String allowUserType = "02";
        String requiredCaCert = "01";
        String loginCertType = "01";
        String onlineStatus = "01";
    }

    /** One price of the catalogue (PriceListBean). */
    static final class Price {
        String priceConfigId;
        String platformCode;
        String caType;
        String priceType;
        String payServiceName;
        String productDesc;
        String certPrice;
        String originalPrice;
        String payTerm;
        String priceUnit;
        String unitPriceDesc;
        String payType = "01";
        String isActivity = "00";
        String isDiscount = "00";
        String extendDesc = "";
        String calculateEndTime;
        transient int days;
        transient int times;
    }

    static final class Order {
        String orderId;
        String orderSn;
        String outTradeNo;
        String userId;
        String orgId;
        String caType;
        String platformCode;
        String priceConfigId;
        String certCode;
        String productName;
        String payAmount;
        String totalAmount;
        String payMode;
        String orderStatus = "00";
        String paymentTime;
        String invoiceStatus = "00";
        String createTime = now();
        Map<String, String> invoiceRequest;
        Map<String, Object> invoice;
    }

    /** What a paid order buys: a period (or a number of uses) on one platform for a person or an org. */
    static final class Pack {
        String id;
        String owner;
        String orgId;
        String caType;
        String platformCode;
        String productName;
        String productDesc;
        String priceType;
        String payerUserId;
        String paymentTime;
        long start;
        long end;
        int timesLeft;
        String certCode;
    }

    private final BackendServer s;
    private final Map<String, Platform> platforms = new LinkedHashMap<>();
    private final Map<String, Price> prices = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Pack> packs = new ArrayList<>();
    private final Map<String, Integer> pinFailures = new HashMap<>();
    private final Map<String, String> verifyIds = new HashMap<>();
    private final Map<String, String> fingerprint = new HashMap<>();
    private final List<Map<String, Object>> agreements = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> invoiceTitles = new HashMap<>();
    private static final String[][] CAS = {{"CA01", "示例数字认证中心"}, {"CA02", "示例电子认证服务"}};

    Certs(BackendServer s) {
        this.s = s;
        seed();
        s.post("demo-backend/caPrice/listPriceGroup", r -> List.of(
                map("caPriceType", "01", "desc", "按年购买", "selected", false),
                map("caPriceType", "02", "desc", "按次购买", "selected", false)));
        s.post("demo-backend/caPrice/listAvailableCert", r -> {
            platform(r.need("platformCode"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] ca : CAS) {
                out.add(map("certCode", ca[0], "certName", ca[1], "certLogo", platforms.values().iterator().next().platformIconUrl,
                        "selected", false));
            }
            return out;
        });
        s.post("demo-backend/caPrice/listCaPrice", this::listPrices);
        s.post("demo-backend/platform/getCertProtocol", r -> protocol("cert-" + r.get("certCode", "CA01"), r));
        s.post("demo-backend/platform/getCertOrgProtocol", r -> protocol("org-auth-" + r.get("certCode", "CA01"), r));
        s.post("demo-backend/appUser/agreeProtocol", r -> agree(r, "auth"));
        s.post("demo-backend/appUser/agreeCertProtocol", r -> agree(r, "cert"));
        s.post("demo-backend/payment/getPlatformMemberStatus", this::memberStatus);
        s.post("demo-backend/payment/memberHandleCert", this::memberHandleCert);
        s.post("demo-backend/payment/getAccountCaTimesAvailable", this::timesAvailable);
        s.post("demo-backend/payment/calculatePayAmount", this::calculate);
        s.post("demo-backend/payment/createCaPayOrder", this::createOrder);
        s.post("demo-backend/payment/getPaymentResults", r -> {
            Order o = orderByTradeNo(r.need("outTradeNo"));
            return map("payStatus", o.orderStatus, "currentTime", now());
        });
        s.post("demo-backend/platform/listPlatform", this::listPlatforms);
        s.post("demo-backend/platform/listPlatformForBuy", this::platformsForBuy);
        s.post("demo-backend/platform/listPlatformForPersonAuthed", r -> platformList(r.user().userId, null));
        s.post("demo-backend/platform/listPlatformForOrgAuthed", r -> platformList(null, joinedOrg(r).orgId));
        s.post("demo-backend/platform/listPlatformOrderDetail", r -> packList(r, false));
        s.post("demo-backend/platform/listPlatformOrderNotExpiredIgnoreNowUsed", r -> packList(r, true));
        s.post("demo-backend/password/setPassword", this::setPassword);
        s.post("demo-backend/password/updatePassword", this::updatePassword);
        s.post("demo-backend/password/resetPassword", this::resetPassword);
        s.post("demo-backend/password/setFacialPasswordStatus", r -> {
            if (r.user().pin == null) {
                throw fail("请先设置证书口令");
            }
            fingerprint.put(r.user().userId, r.need("passwordFacialStatus"));
            return done();
        });
        s.post("ztb-appserver/appUser/checkUserSecurity", this::checkSecurity);
        s.post("sample-appserver/appUser/checkUserSecurity", this::checkSecurity);
        s.post("ztb-appserver/payment/listUserOrderForInvoice", this::ordersForInvoice);
        s.post("ztb-appserver/invoice/invoiceDraw/drawInvoice", r -> drawInvoice(r, false));
        s.post("ztb-appserver/invoice/invoiceDraw/reDrawInvoice", r -> drawInvoice(r, true));
        s.post("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail", r -> {
            Order o = myOrder(r);
            if (o.invoice == null) {
                throw fail("该订单尚未开票");
            }
            return o.invoice;
        });
        s.post("ztb-appserver/invoice/invoiceDraw/sendInvoiceEmail", r -> {
            Order o = myOrder(r);
            String email = r.need("email");
            if (o.invoice == null) {
                throw fail("该订单尚未开票");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail("邮箱格式不正确");
            }
            o.invoice.put("sentTo", email);
            return map("auditStatus", "01", "auditOpinion", "发票已发送至" + email);
        });
        s.post("ztb-appserver/invoiceTitle/listTitle", r -> {
            String line = r.get("invoiceLine");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : titles(r.user())) {
                if (line == null || line.equals(t.get("invoiceLine"))) {
                    out.add(t);
                }
            }
            return out;
        });
        s.post("ztb-appserver/invoiceTitle/matchInvoiceTitle", this::matchTitles);
        s.post("ztb-appserver/invoiceTitle/isInvoiceLineType", r -> map("isInvoiceLine", "01"));
        s.post("ztb-appserver/invoiceTitle/addOrEdit", this::saveTitle);
        s.post("ztb-appserver/invoiceTitle/delete", r -> {
            if (!titles(r.user()).removeIf(t -> t.get("id").equals(r.need("invoiceId")))) {
                throw fail("发票抬头不存在");
            }
            return done();
        });
    }

    // ---- test hooks ----

    /** The payment provider's notice that this order was paid (the app's Alipay/WeChat answer alone proves nothing). */
    public void confirmPayment(String outTradeNo) {
        synchronized (s) {
            markPaid(orderByTradeNo(outTradeNo), "01");
        }
    }

    /** A personal order of this user for a package on the platform, bought and paid earlier; returns its id. */
    public String addPaidOrder(String userId, String platformCode, String productName, String amount) {
        synchronized (s) {
            Order o = newOrder(s.accounts.user(userId), null, "00", platformCode, null, productName, amount);
            markPaid(o, "01");
            return o.orderId;
        }
    }

    /** The out trade number of the newest order of this user, or null. */
    public String lastOrderTradeNo(String userId) {
        synchronized (s) {
            String last = null;
            for (Order o : orders.values()) {
                last = o.userId.equals(userId) ? o.outTradeNo : last;
            }
            return last;
        }
    }

    // ---- shared with the other areas ----

    String platformName(String code) {
        return platform(code).platformName;
    }

    Platform platform(String code) {
        Platform p = platforms.get(code);
        if (p == null) {
            throw fail("平台不存在");
        }
        return p;
    }

    List<Platform> platforms() {
        return new ArrayList<>(platforms.values());
    }

    /** The package in use now for this person (orgId null) or org on the platform, or null. */
    Pack activePack(String userId, String orgId, String platformCode) {
        long now = System.currentTimeMillis();
        for (Pack p : packs) {
            boolean owner = orgId != null ? orgId.equals(p.orgId) : p.orgId == null && userId.equals(p.owner);
            if (owner && p.platformCode.equals(platformCode) && p.start <= now && now < p.end
                    && (!"02".equals(p.priceType) || p.timesLeft > 0)) {
                return p;
            }
        }
        return null;
    }

    /** A use of a per-use package (one signature, one login, ...). */
    void consume(Pack p) {
        if ("02".equals(p.priceType)) {
            p.timesLeft--;
        }
    }

    /** A verifyId issued by a PIN check, taken once by the action it confirms. */
    boolean takeVerifyId(User u, String verifyId) {
        return verifyId != null && u.userId.equals(verifyIds.remove(verifyId));
    }

    /** A package granted without payment (a redeemed CD key); returns the order. */
    Order grant(User u, String orgId, String caType, String platformCode, String productName, int days, String ticketCode) {
        Order o = newOrder(u, orgId, caType, platformCode, null, productName, "0.00");
        o.payMode = "03";
        o.certCode = ticketCode;
        markPaid(o, "03");
        Pack p = packs.get(packs.size() - 1);
        p.end = p.start + days * DAY;
        return o;
    }

    // ---- catalogue ----

    private void seed() {
        String[][] list = {{"P001", "示例电子招标投标平台", "招投标", "S"}, {"P002", "示例政府采购平台", "政采", "S"},
                {"P003", "示例公共资源交易平台", "公共资源", "G"}};
        Color[] colors = {new Color(30, 120, 200), new Color(220, 120, 30), new Color(40, 160, 90)};
        for (int i = 0; i < list.length; i++) {
            Platform p = new Platform();
            p.platformCode = list[i][0];
            p.platformName = list[i][1];
            p.platformShortname = list[i][2];
            p.belongLetter = list[i][3];
            p.platformIconUrl = s.accounts.fileUrl(s.accounts.storeGenerated(p.platformCode + ".png", "image/png",
                    Accounts.picture(96, 96, colors[i])).fileId);
            platforms.put(p.platformCode, p);
            addPrice(p.platformCode, "00", "01", "个人证书1年", "100.00", 365, 0);
            addPrice(p.platformCode, "00", "01", "个人证书2年", "180.00", 730, 0);
            addPrice(p.platformCode, "00", "01", "个人证书体验版30天", "0.00", 30, 0);
            addPrice(p.platformCode, "00", "02", "个人签署20次", "50.00", 365, 20);
            addPrice(p.platformCode, "01", "01", "机构证书1年", "300.00", 365, 0);
            addPrice(p.platformCode, "01", "01", "机构证书3年", "800.00", 3 * 365, 0);
            addPrice(p.platformCode, "01", "02", "机构签署100次", "200.00", 365, 100);
        }
    }

    private void addPrice(String platform, String caType, String priceType, String name, String price, int days, int times) {
        Price p = new Price();
        p.priceConfigId = s.newId();
        p.platformCode = platform;
        p.caType = caType;
        p.priceType = priceType;
        p.payServiceName = name;
        p.certPrice = price;
        p.originalPrice = price;
        p.days = days;
        p.times = times;
        p.payTerm = times > 0 ? String.valueOf(times) : String.valueOf(days >= 365 ? days / 365 : days);
        p.priceUnit = times > 0 ? "次" : days >= 365 ? "年" : "天";
        p.productDesc = times > 0 ? times + "次签署，" + (days / 365) + "年内有效" : "有效期" + p.payTerm + p.priceUnit;
        p.unitPriceDesc = "￥" + price + "/" + p.payTerm + p.priceUnit;
        prices.put(p.priceConfigId, p);
    }

    private Object listPrices(Req r) {
        String platform = r.need("platformCode");
        String caType = r.get("caType", "00");
        String priceType = r.get("caPriceType");
        List<Price> out = new ArrayList<>();
        for (Price p : prices.values()) {
            if (p.platformCode.equals(platform) && p.caType.equals(caType) && (priceType == null || priceType.equals(p.priceType))) {
                p.calculateEndTime = date(System.currentTimeMillis() + p.days * DAY);
                out.add(p);
            }
        }
        return out;
    }

    private Map<String, Object> platformView(Platform p) {
        return map("id", p.platformCode, "platformCode", p.platformCode, "platformName", p.platformName,
                "platformShortname", p.platformShortname, "platformIconUrl", p.platformIconUrl, "belongLetter", p.belongLetter,
                "allowUserType", p.allowUserType, "requiredCaCert", p.requiredCaCert, "loginCertType", p.loginCertType,
                "onlineStatus", p.onlineStatus);
    }

    private boolean nameMatches(Platform p, String keyword) {
        return keyword == null || p.platformName.contains(keyword) || p.platformShortname.contains(keyword);
    }

    /** The platforms (online status and name filter), for choosing a platform. */
    private Object listPlatforms(Req r) {
        String status = r.get("onlineStatus");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Platform p : platforms.values()) {
            if ((status == null || status.equals(p.onlineStatus)) && nameMatches(p, r.get("platformName"))) {
                out.add(platformView(p));
            }
        }
        return out;
    }

    /** The platforms a person or org can buy a certificate package for; those bought before are marked. */
    private Object platformsForBuy(Req r) {
        String orgId = orgOf(r);
        String userId = r.user().userId;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Platform p : platforms.values()) {
            if (!"01".equals(p.onlineStatus) || !nameMatches(p, r.get("platformName"))) {
                continue;
            }
            boolean bought = false;
            for (Pack pack : packs) {
                boolean owner = orgId != null ? orgId.equals(pack.orgId) : pack.orgId == null && userId.equals(pack.owner);
                bought |= owner && pack.platformCode.equals(p.platformCode);
            }
            Pack active = activePack(userId, orgId, p.platformCode);
            Map<String, Object> v = platformView(p);
            v.put("isBuyed", bought ? "01" : "00");
            v.put("endTime", active == null ? null : date(active.end));
            v.put("buyMessage", active == null ? (bought ? "套餐已过期" : null) : "套餐有效期至" + date(active.end));
            out.add(v);
        }
        return out;
    }

    private Price price(Req r) {
        Price p = prices.get(r.need("priceConfigId"));
        if (p == null) {
            throw fail("套餐不存在");
        }
        return p;
    }

    private Object protocol(String name, Req r) {
        return map("protocolUrl", "https://docs.example/files/agreement/" + name + ".html", "protocolVersion", "1.0",
                "currentTime", now(), "payStatus", "00");
    }

    private Object agree(Req r, String kind) {
        agreements.add(map("kind", kind, "userId", r.user().userId, "orgId", r.get("orgId"), "platformCode", r.get("platformCode"),
                "certCode", r.get("certCode"), "protocolUrl", r.get("protocolUrl"), "protocolVersion", r.get("protocolVersion"),
                "time", now()));
        return common(true, "已同意");
    }

    private Org joinedOrg(Req r) {
        Org o = s.orgs.orgOrNull(r.need("orgId"));
        if (o == null || !s.orgs.isMember(o, r.user().userId)) {
            throw new BackendServer.ApiException(1000, "您已不在该组织中");
        }
        return o;
    }

    /** The org of a request, or null for personal ("-1", "00" caType or no orgId). */
    private String orgOf(Req r) {
        String orgId = r.get("orgId");
        if (orgId == null || "-1".equals(orgId) || "00".equals(r.get("caType"))) {
            return null;
        }
        return joinedOrg(r).orgId;
    }

    // ---- buying ----

    private Object memberStatus(Req r) {
        String orgId = orgOf(r);
        String platform = r.need("platformCode");
        Org o = s.orgs.orgOrNull(orgId);
        if (o != null && !s.orgs.isManager(o, r.user().userId) && activePack(null, orgId, platform) != null) {
            return map("handleStatus", "01", "handleTips", "组织已购买该平台的证书套餐，您可以直接办理组织证书，无需再次购买。");
        }
        return map("handleStatus", "00", "handleTips", "");
    }

    private Object memberHandleCert(Req r) {
        String orgId = orgOf(r);
        if (orgId == null || activePack(null, orgId, r.need("platformCode")) == null) {
            throw fail("组织在该平台没有可用的证书套餐");
        }
        agreements.add(map("kind", "memberCert", "userId", r.user().userId, "orgId", orgId, "platformCode",
                r.get("platformCode"), "certCode", r.get("certCode"), "time", now()));
        Org o = s.orgs.orgOrNull(orgId);
        if (o.mainManagerId != null && !o.mainManagerId.equals(r.user().userId)) {
            Messages.Message m = s.messages.push(o.mainManagerId, "600", "成员办理证书", r.user().realName + "已使用组织套餐办理"
                    + platformName(r.get("platformCode")) + "证书。", orgId, false);
            m.purchaseInfo = purchaseInfo(r.user(), o, r.get("platformCode"));
        }
        return common(true, "证书办理成功");
    }

    private Map<String, Object> purchaseInfo(User u, Org o, String platformCode) {
        Platform p = platform(platformCode);
        return map("caType", o == null ? "00" : "01", "orgId", o == null ? "-1" : o.orgId, "orgName", o == null ? null : o.orgName,
                "userId", u.userId, "platformInfoVO", map("platformCode", p.platformCode, "platformName", p.platformName,
                        "platformIconUrl", p.platformIconUrl, "platformShortname", p.platformShortname,
                        "belongLetter", p.belongLetter, "onlineStatus", p.onlineStatus, "id", p.platformCode));
    }

    private Object timesAvailable(Req r) {
        Pack p = activePack(r.user().userId, orgOf(r), r.need("platformCode"));
        if (p != null) {
            return map("status", "01", "success", true, "msg", "您在该平台已有可用套餐（" + p.productName + "，有效期至"
                    + date(p.end) + "），继续购买将顺延有效期。", "message", "已有可用套餐");
        }
        return map("status", "00", "success", true, "msg", "", "message", "");
    }

    private long packEnd(String userId, String orgId, String platformCode) {
        long end = System.currentTimeMillis();
        for (Pack p : packs) {
            boolean owner = orgId != null ? orgId.equals(p.orgId) : p.orgId == null && userId.equals(p.owner);
            if (owner && p.platformCode.equals(platformCode) && !"02".equals(p.priceType)) {
                end = Math.max(end, p.end);
            }
        }
        return end;
    }

    private Object calculate(Req r) {
        Price p = price(r);
        String orgId = orgOf(r);
        long end = packEnd(r.user().userId, orgId, p.platformCode);
        Pack active = activePack(r.user().userId, orgId, p.platformCode);
        List<Map<String, Object>> surplus = new ArrayList<>();
        if (active != null) {
            surplus.add(map("accountBalance", "02".equals(active.priceType) ? String.valueOf(active.timesLeft) : "",
                    "accountEndTime", date(active.end)));
        }
        return map("payTerm", Integer.parseInt(p.payTerm), "priceType", p.priceType, "timeUnit", p.priceUnit,
                "payAmount", p.certPrice, "totalAmount", p.certPrice, "deductAmount", "0.00",
                "accountTotalBalance", active == null ? "0" : String.valueOf(active.timesLeft),
                "accountTotalEndTime", active == null ? null : date(active.end),
                "calculateEndTime", date(("02".equals(p.priceType) ? System.currentTimeMillis() : end) + p.days * DAY),
                "accountSurplusList", surplus);
    }

    private Order newOrder(User u, String orgId, String caType, String platformCode, String priceId, String productName, String amount) {
        Order o = new Order();
        o.orderId = s.newId();
        o.orderSn = "SN" + o.orderId;
        o.outTradeNo = "T" + System.currentTimeMillis() + o.orderId;
        o.userId = u.userId;
        o.orgId = orgId;
        o.caType = caType;
        o.platformCode = platformCode;
        o.priceConfigId = priceId;
        o.productName = productName;
        o.payAmount = amount;
        o.totalAmount = amount;
        orders.put(o.orderId, o);
        return o;
    }

    private Object createOrder(Req r) {
        Price p = price(r);
        String orgId = orgOf(r);
        if (!p.platformCode.equals(r.need("platformCode"))) {
            throw fail("套餐与平台不匹配");
        }
        int num = Math.max(1, r.getInt("productNum", 1));
        BigDecimal amount = new BigDecimal(p.certPrice).multiply(BigDecimal.valueOf(num));
        String sent = r.get("payAmount");
        if (sent != null && new BigDecimal(sent).compareTo(amount) != 0) {
            throw fail("订单金额有误，请刷新后重试");
        }
        Order o = newOrder(r.user(), orgId, orgId == null ? "00" : "01", p.platformCode, p.priceConfigId, p.payServiceName,
                amount.setScale(2).toPlainString());
        o.payMode = r.get("payModeType", "01");
        o.certCode = r.get("certCode");
        if ("01".equals(r.get("invoiceStatus"))) {
            o.invoiceRequest = new HashMap<>();
            for (String k : new String[]{"invoiceType", "invoiceTitle", "taxNumber", "address", "telephoneNum", "bankName",
                    "bankAccount", "email", "invoiceLine", "receivePhone"}) {
                o.invoiceRequest.put(k, r.get(k));
            }
        }
        boolean free = amount.signum() == 0;
        if (free) {
            markPaid(o, "00");
        }
        // The order string has the shape of an Alipay app-pay order, but its sign is a fixed text
        // and it lacks the charset, sign_type, timestamp and version parameters, whereas Alipay's
        // open API expects these and a signature made with the merchant's private key, so the
        // Alipay SDK would not accept it as a payable order.
        String body = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + o.outTradeNo + "\",\"total_amount\":\""
                + o.payAmount + "\",\"subject\":\"" + o.productName + "\"}&method=alipay.trade.app.pay&sign=stand-in";
        if ("02".equals(o.payMode)) {
            // WeChat Pay: the prepay order the app hands to the WeChat SDK (WechatReqEntity).
            String nonce = Long.toHexString(s.random.nextLong());
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + o.orderId;
            // A real WeChat Pay signature is made with the merchant's secret key, which this MD5
            // over only the prepay id, nonce and timestamp does not use.
            body = new Gson().toJson(map("partnerid", "1900000109", "prepayid", prepayId, "noncestr", nonce,
                    "timestamp", timestamp, "sign", md5(prepayId + nonce + timestamp).toUpperCase(), "recordno", o.outTradeNo));
        }
        return map("outTradeNo", o.outTradeNo, "orderBody", body, "freeBuy", free ? "01" : "00",
                "freeTips", free ? "免费套餐已开通" : "");
    }

    private Order orderByTradeNo(String tradeNo) {
        for (Order o : orders.values()) {
            if (o.outTradeNo.equals(tradeNo)) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private void markPaid(Order o, String payMode) {
        if ("01".equals(o.orderStatus)) {
            return;
        }
        o.orderStatus = "01";
        o.paymentTime = now();
        if (o.payMode == null) {
            o.payMode = payMode;
        }
        Price price = o.priceConfigId == null ? null : prices.get(o.priceConfigId);
        Pack p = new Pack();
        p.id = s.newId();
        p.orgId = o.orgId;
        p.owner = o.orgId != null ? o.orgId : o.userId;
        p.caType = o.caType;
        p.platformCode = o.platformCode;
        p.productName = o.productName;
        p.priceType = price == null ? "01" : price.priceType;
        p.payerUserId = o.userId;
        p.paymentTime = o.paymentTime;
        p.certCode = o.certCode;
        boolean times = "02".equals(p.priceType);
        p.start = times ? System.currentTimeMillis() : packEnd(o.userId, o.orgId, o.platformCode);
        p.end = p.start + (price == null ? 365 : price.days) * DAY;
        p.timesLeft = times ? price.times : 0;
        p.productDesc = times ? "剩余" + p.timesLeft + "次" : date(p.start) + " 至 " + date(p.end);
        packs.add(p);
        if (o.invoiceRequest != null) {
            issueInvoice(o, o.invoiceRequest);
        }
        boolean redeemed = "03".equals(o.payMode);
        s.messages.push(o.userId, "101", redeemed ? "兑换成功" : "支付成功",
                "您" + (redeemed ? "兑换" : "购买") + "的" + o.productName + "已开通。", o.orgId, false);
    }

    // ---- certificate packages ----

    private Map<String, Object> packView(Pack p) {
        Platform pl = platform(p.platformCode);
        long now = System.currentTimeMillis();
        String use = p.start > now ? "00" : p.end > now && (!"02".equals(p.priceType) || p.timesLeft > 0) ? "01" : "02";
        return map("platformId", pl.platformCode, "platformCode", pl.platformCode, "platformName", pl.platformName,
                "platformIconUrl", pl.platformIconUrl, "belongLetter", pl.belongLetter, "onlineStatus", pl.onlineStatus,
                "orgId", p.orgId == null ? "-1" : p.orgId, "productName", p.productName,
                "productDesc", "02".equals(p.priceType) ? "剩余" + p.timesLeft + "次，" + date(p.end) + "前有效" : p.productDesc,
                "startTime", date(p.start), "endTime", date(p.end), "paymentTime", p.paymentTime,
                "paymentUser", s.orgs.name(p.payerUserId), "payerMsgDesc", s.orgs.name(p.payerUserId) + " 于 " + p.paymentTime + " 购买",
                "useStatus", use);
    }

    private List<Map<String, Object>> platformList(String userId, String orgId) {
        Map<String, Map<String, Object>> byPlatform = new LinkedHashMap<>();
        for (Pack p : packs) {
            boolean owner = orgId != null ? orgId.equals(p.orgId) : p.orgId == null && userId.equals(p.owner);
            if (!owner) {
                continue;
            }
            Map<String, Object> v = packView(p);
            Map<String, Object> prev = byPlatform.get(p.platformCode);
            if (prev == null || ((String) v.get("endTime")).compareTo((String) prev.get("endTime")) > 0) {
                byPlatform.put(p.platformCode, v);
            }
        }
        return new ArrayList<>(byPlatform.values());
    }

    private Object packList(Req r, boolean notExpiredOnly) {
        String platform = r.need("platformCode");
        String orgId = orgOf(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Pack p : packs) {
            boolean owner = orgId != null ? orgId.equals(p.orgId) : p.orgId == null && r.user().userId.equals(p.owner);
            if (owner && p.platformCode.equals(platform)) {
                Map<String, Object> v = packView(p);
                if (!notExpiredOnly || !"02".equals(v.get("useStatus"))) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    // ---- certificate PIN ----

    private Object setPassword(Req r) {
        User u = s.accounts.requireCertified(r);
        if (u.pin != null) {
            throw fail("您已设置过证书口令");
        }
        s.accounts.setPin(u, r.need("password"));
        return done();
    }

    private Object updatePassword(Req r) {
        User u = r.user();
        if (!s.accounts.pinMatches(u, r.need("oldPassword"))) {
            throw fail("原口令错误");
        }
        s.accounts.setPin(u, r.need("newPassword"));
        return done();
    }

    private Object resetPassword(Req r) {
        User u = r.user();
        if (!s.accounts.takeValidatedSms(u, r.get("smsValidateResultId"))) {
            throw fail("短信验证已失效，请重新验证");
        }
        s.accounts.setPin(u, r.need("password"));
        pinFailures.remove(u.userId);
        return done();
    }

    /** PIN check: "01" passed (with a verifyId for the action), "02" wrong PIN, "03" no PIN or locked. */
    private Object checkSecurity(Req r) {
        User u = r.user();
        if (u.pin == null) {
            return map("verifyStatus", "03", "message", "您尚未设置证书口令，请先设置");
        }
        int fails = pinFailures.getOrDefault(u.userId, 0);
        if (fails >= 5) {
            return map("verifyStatus", "03", "message", "口令错误次数过多，已锁定，请通过短信验证重置口令");
        }
        boolean byFingerprint = "02".equals(r.get("verifyMethod")) && "01".equals(fingerprint.get(u.userId));
        if (!byFingerprint && !s.accounts.pinMatches(u, r.get("password", ""))) {
            pinFailures.put(u.userId, ++fails);
            return fails >= 5 ? map("verifyStatus", "03", "message", "口令错误次数过多，已锁定，请通过短信验证重置口令")
                    : map("verifyStatus", "02", "message", "口令错误，还可尝试" + (5 - fails) + "次");
        }
        pinFailures.remove(u.userId);
        String verifyId = s.newId();
        verifyIds.put(verifyId, u.userId);
        return map("verifyStatus", "01", "verifyId", verifyId, "message", "验证通过");
    }

    // ---- invoices ----

    private Object ordersForInvoice(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.userId.equals(r.user().userId) || !"01".equals(o.orderStatus)) {
                continue;
            }
            Org org = s.orgs.orgOrNull(o.orgId);
            out.add(0, map("orderId", o.orderId, "orderSn", o.orderSn, "caType", o.caType, "orgId", o.orgId,
                    "orgName", org == null ? null : org.orgName, "platformCode", o.platformCode,
                    "platformName", platformName(o.platformCode), "productName", o.productName, "payAmount", o.payAmount,
                    "totalAmount", o.totalAmount, "payMode", o.payMode, "paymentTime", o.paymentTime,
                    "orderStatus", o.orderStatus, "invoiceStatus", o.invoiceStatus, "priceId", o.priceConfigId,
                    "createTime", o.createTime, "createUser", r.user().realName, "userId", o.userId, "useStatus", "01",
                    "invoicePdfUrl", o.invoice == null ? null : o.invoice.get("downloadUrl"),
                    "downloadUrl", o.invoice == null ? null : o.invoice.get("downloadUrl")));
        }
        return page(out, r);
    }

    private Order myOrder(Req r) {
        Order o = orders.get(r.need("orderId"));
        if (o == null || !o.userId.equals(r.user().userId)) {
            throw fail("订单不存在");
        }
        return o;
    }

    private Object drawInvoice(Req r, boolean again) {
        Order o = myOrder(r);
        if (!"01".equals(o.orderStatus)) {
            throw fail("订单未支付，无法开票");
        }
        if (new BigDecimal(o.payAmount).signum() == 0) {
            throw fail("免费订单无需开票");
        }
        if (o.invoice != null && !again) {
            throw fail("该订单已开票");
        }
        Map<String, String> req = new HashMap<>();
        for (String k : new String[]{"invoiceType", "invoiceTitle", "taxNumber", "address", "telephoneNum", "bankName",
                "bankAccount", "email", "invoiceLine", "receivePhone"}) {
            req.put(k, r.get(k));
        }
        if (req.get("invoiceTitle") == null) {
            throw fail("请填写发票抬头");
        }
        if ("01".equals(req.get("invoiceType")) && req.get("taxNumber") == null) {
            throw fail("请填写纳税人识别号");
        }
        issueInvoice(o, req);
        return map("status", "01", "success", true, "message", "开票成功", "msg", "开票成功");
    }

    private void issueInvoice(Order o, Map<String, String> req) {
        String text = "发票抬头: " + req.get("invoiceTitle") + "\n税号: " + req.get("taxNumber") + "\n金额: " + o.payAmount
                + "\n项目: " + o.productName + "\n";
        String fileId = s.accounts.storeGenerated("invoice-" + o.orderSn + ".pdf", "application/pdf",
                minimalPdf(text)).fileId;
        String url = s.accounts.fileUrl(fileId);
        o.invoiceStatus = "01";
        o.invoice = map("id", s.newId(), "orderId", o.orderId, "orderSn", o.orderSn, "userId", o.userId,
                "invoiceTitle", req.get("invoiceTitle"), "taxNumber", req.get("taxNumber"), "invoiceAmount", o.payAmount,
                "invoiceNumber", String.format("%08d", s.random.nextInt(100_000_000)), "createTime", now(), "useStatus", "01",
                "downloadUrl", url + ".pdf", "ofdUrl", url + ".ofd", "xmlUrl", url + ".xml", "sentTo", req.get("email"));
    }

    /** A one-page PDF with the text, so a viewer has something real to open. */
    static byte[] minimalPdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 14 TL");
        for (String line : text.split("\n")) {
            content.append(" (").append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("(", "\\(").replace(")", "\\)"))
                    .append(") '");
        }
        content.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private List<Map<String, Object>> titles(User u) {
        return invoiceTitles.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    private Object saveTitle(Req r) {
        List<Map<String, Object>> list = titles(r.user());
        Map<String, Object> t = null;
        if (r.get("id") != null) {
            for (Map<String, Object> x : list) {
                t = x.get("id").equals(r.get("id")) ? x : t;
            }
            if (t == null) {
                throw fail("发票抬头不存在");
            }
        } else {
            t = map("id", s.newId());
            list.add(t);
        }
        String type = r.get("invoiceType", "01");
        if ("01".equals(type) && r.get("taxNumber") == null) {
            throw fail("请填写纳税人识别号");
        }
        t.put("invoiceTitle", r.need("invoiceTitle"));
        for (String k : new String[]{"taxNumber", "address", "telephoneNum", "bankName", "bankAccount"}) {
            t.put(k, r.get(k));
        }
        t.put("invoiceType", type);
        t.put("invoiceLine", r.get("invoiceLine", "p"));
        t.put("isInvoiceLine", "b".equals(t.get("invoiceLine")) ? "01" : "00");
        return done();
    }

    private Object matchTitles(Req r) {
        String q = r.need("invoiceTitle");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : titles(r.user())) {
            if (((String) t.get("invoiceTitle")).contains(q)) {
                out.add(t);
            }
        }
        for (Org o : s.orgs.orgs.values()) {
            boolean saved = false;
            for (Map<String, Object> t : out) {
                saved |= o.orgName.equals(t.get("invoiceTitle"));
            }
            if (o.registered() && o.orgName.contains(q) && !saved) {
                out.add(map("invoiceTitle", o.orgName, "taxNumber", o.orgCode, "invoiceType", "01", "invoiceLine", "p",
                        "isInvoiceLine", "01"));
            }
        }
        return out;
    }
}
