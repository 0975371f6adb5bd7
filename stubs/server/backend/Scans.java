/* Part of the backend stand-in: QR codes the app scans. Partner platforms' action codes (log in,
 * sign, revoke, encrypt, decrypt, message signing, electronic licence), organisation invites, mini
 * program and OAuth codes; the identity and certificate checks before an action, its confirmation,
 * and the operation log the records screen lists. */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.Orgs.Org;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;
import static backend.BackendServer.page;

public final class Scans {

    /** An action a partner platform asks the user to confirm by scanning; fields as QrCodeActionBean. */
    static final class Action {
        String actionId;
        String actionType;
        String actionName;
        String actionShortName;
        String platformCode;
        String platformName;
        String platformLogo;
        String allowUserType;
        String currentUserType;
        String needProduce;
        String needCert;
        String businessType = "01";
        String continueId;
        String signOriVal;
        String signCertSn;
        String encCertSn;
        String idNumberMD5;
        String orgCode;
        transient String qrId;
        transient String status = "waiting";
        transient String doneBy;
        transient String doneAs;
        transient String exitReason;
    }

    private static final Map<String, String> ACTION_NAMES = new LinkedHashMap<>();

    static {
        String[] names = {"01", "扫码登录", "02", "电子营业执照", "03", "扫码签章", "04", "撤销授权", "05", "数字证书加密",
                "06", "数字证书解密", "07", "报文签名"};
        for (int i = 0; i < names.length; i += 2) {
            ACTION_NAMES.put(names[i], names[i + 1]);
        }
    }

    private static final Pattern QR_ID = Pattern.compile("qrId=([A-Za-z0-9]+)");

    private final BackendServer s;
    private final Map<String, Map<String, Object>> qrs = new LinkedHashMap<>();
    private final Map<String, Action> actions = new LinkedHashMap<>();
    private final List<Map<String, Object>> log = new ArrayList<>();

    Scans(BackendServer s) {
        this.s = s;
        s.post("sample-appserver/scan/getQrcodeDetail", this::qrDetail);
        s.post("sample-appserver/scan/listUserInfo", this::identities);
        s.post("sample-appserver/scan/getAccountCertAvailable", this::certAvailable);
        s.post("sample-appserver/scan/setScannedUserInfo", r -> complete(r, "01", false));
        s.post("sample-appserver/scan/setSignUserAndCertInfo", r -> complete(r, "03", true));
        s.post("sample-appserver/scan/setWithdrawInfo", r -> complete(r, "04", true));
        s.post("sample-appserver/scan/setEncryptCert", r -> complete(r, "05", true));
        s.post("sample-appserver/scan/setDecryptInfo", r -> complete(r, "06", true));
        s.post("sample-appserver/scan/messageSign", r -> complete(r, "07", true));
        s.post("sample-appserver/scan/setElectricLicense", r -> complete(r, "02", false));
        s.post("sample-appserver/scan/confirmLogin", this::confirmLogin);
        s.post("sample-appserver/scan/exitLogin", r -> {
            Map<String, Object> qr = qr(r.need("qrId"));
            qr.put("status", "cancelled");
            Action a = actions.get(qr.get("actionId"));
            if (a != null && !"confirmed".equals(a.status)) {
                a.status = "cancelled";
            }
            return done();
        });
        s.post("sample-appserver/scan/setExitNotice", r -> {
            Action a = action(r);
            if (!"confirmed".equals(a.status)) {
                a.status = "cancelled";
                a.exitReason = r.get("exitReason", "用户取消");
            }
            return done();
        });
        s.post("sample-appserver/scanOperate/listFilterCondition", this::filters);
        s.post("sample-appserver/scanOperate/listOperationLog", this::operationLog);
    }

    // ---- test hooks ----

    /**
     * A partner platform shows a QR code for an action (actionType 01 log in ... 07 message signing);
     * allowUserType "00" person only, "01" org only, "02" either; orgCode limits it to one org (or null).
     * Returns the QR content the app scans.
     */
    public String newActionQr(String actionType, String platformCode, String allowUserType, String orgCode) {
        synchronized (s) {
            Certs.Platform p = s.certs.platform(platformCode);
            Action a = new Action();
            a.actionId = s.newId();
            a.actionType = actionType;
            a.actionName = ACTION_NAMES.getOrDefault(actionType, "扫码操作");
            a.actionShortName = a.actionName.replace("扫码", "");
            a.platformCode = p.platformCode;
            a.platformName = p.platformName;
            a.platformLogo = p.platformIconUrl;
            a.allowUserType = allowUserType;
            a.orgCode = orgCode;
            a.continueId = s.newId();
            boolean signing = !"01".equals(actionType) && !"02".equals(actionType);
            a.needProduce = signing ? "01" : "00";
            a.needCert = signing ? "01" : "00";
            a.signOriVal = signing ? "stand-in-data-" + a.actionId : null;
            a.signCertSn = "04".equals(actionType) ? "SN" + a.actionId : null;
            a.encCertSn = "06".equals(actionType) ? "EN" + a.actionId : null;
            actions.put(a.actionId, a);
            a.qrId = register("01", map("actionId", a.actionId));
            return qrText(a.qrId);
        }
    }

    /** What the partner platform sees of its action: waiting, scanned, confirmed or cancelled (with who and how). */
    public Map<String, String> actionResult(String qrText) {
        synchronized (s) {
            Action a = actions.get(qr(qrIdOf(qrText)).get("actionId"));
            Map<String, String> out = new LinkedHashMap<>();
            out.put("status", a.status);
            out.put("userId", a.doneBy);
            out.put("identity", a.doneAs);
            out.put("exitReason", a.exitReason);
            return out;
        }
    }

    /** A mini program QR code (landingPageType 01 web, 02 external link, 03 uni app). */
    public String newMiniProgramQr(String serviceName, String serviceUrl, String landingPageType) {
        synchronized (s) {
            return qrText(register("04", map("id", s.newId(), "appId", "__UNI__" + s.newId(), "serviceName", serviceName,
                    "serviceCode", "MP" + s.newId(), "serviceUrl", serviceUrl, "landingPageType", landingPageType,
                    "authLevel", "01", "useStatus", "01", "onLine", "01", "version", "1.0.0")));
        }
    }

    /** A third-party OAuth login QR code for an app with this name. */
    public String newOauthQr(String appName) {
        synchronized (s) {
            return qrText(register("05", map("name", appName, "icon", s.certs.platforms().get(0).platformIconUrl,
                    "clientId", "client" + s.newId())));
        }
    }

    // ---- shared with the other areas ----

    String newInviteQr(String orgId, String inviterUserId, String groupId) {
        return register("03", map("orgId", orgId, "inviterUserId", inviterUserId, "groupId", groupId));
    }

    private String register(String type, Map<String, Object> info) {
        String qrId = s.newId();
        info.put("qrType", type);
        qrs.put(qrId, info);
        return qrId;
    }

    private static String qrText(String qrId) {
        return "https://portal.example/scan?qrId=" + qrId;
    }

    private static String qrIdOf(String text) {
        Matcher m = QR_ID.matcher(text);
        return m.find() ? m.group(1) : text.trim();
    }

    private Map<String, Object> qr(String qrId) {
        Map<String, Object> q = qrs.get(qrId);
        if (q == null) {
            throw fail("二维码已失效，请刷新后重新扫描");
        }
        return q;
    }

    // ---- scanning ----

    private Object qrDetail(Req r) {
        String qrId = qrIdOf(r.need("qrcodeInfo"));
        Map<String, Object> q = qrs.get(qrId);
        if (q == null) {
            throw fail("无法识别的二维码");
        }
        String type = (String) q.get("qrType");
        Object info;
        if ("01".equals(type)) {
            Action a = actions.get(q.get("actionId"));
            if (!"waiting".equals(a.status) && !"scanned".equals(a.status)) {
                throw fail("二维码已失效，请刷新后重新扫描");
            }
            a.status = "scanned";
            info = a;
        } else if ("03".equals(type)) {
            info = s.orgs.inviteView(s.orgs.invite(qrId), r.user());
        } else {
            Map<String, Object> copy = new LinkedHashMap<>(q);
            copy.remove("qrType");
            info = copy;
        }
        return map("qrId", qrId, "qrType", type, "qrInfo", info);
    }

    private Object identities(Req r) {
        User u = s.accounts.requireCertified(r);
        String md5 = r.get("idNumberMD5");
        if (md5 != null && !md5.equalsIgnoreCase(u.idNumberMd5)) {
            throw fail("当前账号与平台要求的用户不一致");
        }
        String allow = r.get("allowUserType", "02");
        String orgCode = r.get("orgCode");
        List<Map<String, Object>> out = new ArrayList<>();
        if (!"01".equals(allow) && orgCode == null) {
            out.add(map("currentUserType", "00", "userId", u.userId, "realName", u.realName, "orgId", "-1", "isSelected", false));
        }
        if (!"00".equals(allow)) {
            for (Org o : s.orgs.orgs.values()) {
                if (s.orgs.isMember(o, u.userId) && (orgCode == null || orgCode.equalsIgnoreCase(o.orgCode))) {
                    out.add(map("currentUserType", "01", "userId", u.userId, "realName", u.realName, "orgId", o.orgId,
                            "orgName", o.orgName, "isSelected", false));
                }
            }
        }
        return out;
    }

    private Action action(Req r) {
        Action a = actions.get(r.need("actionId"));
        if (a == null) {
            throw fail("操作不存在或已失效");
        }
        if (r.get("actionType") != null && !r.get("actionType").equals(a.actionType)) {
            throw fail("操作类型不匹配");
        }
        return a;
    }

    /** The org of the chosen identity ("01"), or null for the personal identity. */
    private Org identityOrg(Req r) {
        if (!"01".equals(r.get("currentUserType"))) {
            return null;
        }
        Org o = s.orgs.orgOrNull(r.need("orgId"));
        if (o == null || !s.orgs.isMember(o, r.user().userId)) {
            throw new BackendServer.ApiException(1000, "您已不在该组织中");
        }
        return o;
    }

    private Object certAvailable(Req r) {
        Action a = action(r);
        User u = r.user();
        Org o = identityOrg(r);
        Certs.Pack pack = s.certs.activePack(u.userId, o == null ? null : o.orgId, a.platformCode);
        boolean authorised = o == null || s.orgs.isManager(o, u.userId) || s.orgs.sealUsable(o, u.userId, a.platformCode);
        String certStatus = pack == null ? "00" : authorised ? "01" : "02";
        boolean sealOk = o == null || s.orgs.sealUsable(o, u.userId, a.platformCode);
        Map<String, Object> available = pack == null ? null : map("id", pack.id, "accountId", pack.owner,
                "caType", pack.caType, "platformCode", pack.platformCode, "productName", pack.productName,
                "productDesc", pack.productDesc, "priceType", pack.priceType, "startTime", BackendServer.date(pack.start),
                "endTime", BackendServer.date(pack.end), "accountBalance", "02".equals(pack.priceType) ? pack.timesLeft : -1,
                "orgId", pack.orgId, "userId", u.userId, "isReFee", "00");
        return map("platformCode", a.platformCode, "orgCode", o == null ? null : o.orgCode, "orgName", o == null ? null : o.orgName,
                "userName", u.realName, "headPortrait", u.headPortrait, "certStatus", certStatus,
                "certCode", pack == null ? null : pack.certCode == null ? "CA01" : pack.certCode,
                "certName", pack == null ? null : pack.productName, "isSealAvailable", sealOk ? "01" : "00",
                "algorithmName", "SM2", "algorithmType", "01", "accountAvailableCert", available);
    }

    /** Confirms an action after the PIN check; signing actions need a usable certificate package. */
    private Object complete(Req r, String type, boolean needsPack) {
        Action a = action(r);
        User u = r.user();
        if (!type.equals(a.actionType) && !("01".equals(type) && "02".equals(a.actionType))) {
            throw fail("操作类型不匹配");
        }
        if (!"scanned".equals(a.status)) {
            throw fail("二维码已失效，请刷新后重新扫描");
        }
        if (!s.certs.takeVerifyId(u, r.get("verifyId"))) {
            throw fail("口令校验已失效，请重新输入口令");
        }
        if (r.get("idNumberMD5") != null && !r.get("idNumberMD5").equalsIgnoreCase(u.idNumberMd5)) {
            throw fail("证书持有人与当前账号不一致");
        }
        Org o = identityOrg(r);
        if (needsPack || "01".equals(a.needCert)) {
            Certs.Pack pack = s.certs.activePack(u.userId, o == null ? null : o.orgId, a.platformCode);
            if (pack == null) {
                throw fail("您在该平台没有可用的证书，请先购买");
            }
            if (o != null && "03".equals(a.actionType) && !s.orgs.sealUsable(o, u.userId, a.platformCode)) {
                throw fail("您没有该组织印章在此平台的使用授权");
            }
            s.certs.consume(pack);
        }
        a.status = "confirmed";
        a.doneBy = u.userId;
        a.doneAs = o == null ? "person" : o.orgId;
        Certs.Platform p = s.certs.platform(a.platformCode);
        log.add(0, map("id", s.newId(), "operationType", a.actionType, "operationName", a.actionName,
                "platformCode", p.platformCode, "platformName", p.platformName, "platformIconUrl", p.platformIconUrl,
                "userId", u.userId, "userName", u.realName, "orgId", o == null ? null : o.orgId,
                "orgName", o == null ? null : o.orgName, "createTime", now()));
        return done();
    }

    private Object confirmLogin(Req r) {
        Map<String, Object> q = qr(r.need("qrId"));
        if ("05".equals(q.get("qrType"))) {
            q.put("status", "confirmed");
            q.put("userId", r.user().userId);
            return done();
        }
        Action a = actions.get(q.get("actionId"));
        if (a == null || !"scanned".equals(a.status)) {
            throw fail("二维码已失效，请刷新后重新扫描");
        }
        a.status = "confirmed";
        a.doneBy = r.user().userId;
        a.doneAs = "person";
        return done();
    }

    // ---- operation records ----

    private Object filters(Req r) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map.Entry<String, String> e : ACTION_NAMES.entrySet()) {
            types.add(map("id", e.getKey(), "code", "scan_operation_type", "dictKey", e.getKey(), "dictValue", e.getValue()));
        }
        List<Map<String, Object>> platforms = new ArrayList<>();
        for (Certs.Platform p : s.certs.platforms()) {
            platforms.add(map("platformCode", p.platformCode, "platformName", p.platformName, "platformIconUrl", p.platformIconUrl));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        Org o = s.orgs.orgOrNull(r.get("orgId"));
        if (o != null && s.orgs.isMember(o, r.user().userId)) {
            for (String userId : o.members.keySet()) {
                User m = s.accounts.user(userId);
                members.add(map("id", userId, "userId", userId, "realName", m.realName, "phone", m.phone, "orgId", o.orgId,
                        "groupId", o.members.get(userId), "orgManager", userId.equals(o.mainManagerId) ? "01" : "00"));
            }
        }
        return map("listOperationType", types, "listPlatformInfo", platforms, "listOrgMember", members,
                "selectedOperationType", List.of(), "selectedPlatform", List.of(), "selectedOrgMember", List.of());
    }

    private static boolean inList(String csv, Object value) {
        return csv == null || Arrays.asList(csv.split(",")).contains(String.valueOf(value));
    }

    private Object operationLog(Req r) {
        User u = r.user();
        Org o = s.orgs.orgOrNull(r.get("orgId"));
        // dataType "00": the org's records (all of them for its managers); "01": the user's own,
        // within the org when one is given, else those made with the personal identity
        boolean orgMode = "00".equals(r.get("dataType")) && o != null;
        if (o != null && !s.orgs.isMember(o, u.userId)) {
            throw new BackendServer.ApiException(1000, "您已不在该组织中");
        }
        boolean seeAll = orgMode && s.orgs.isManager(o, u.userId);
        String start = r.get("startTime");
        String end = r.get("endTime");
        String search = r.get("platformName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : log) {
            boolean scope = o != null ? o.orgId.equals(e.get("orgId")) && (seeAll || u.userId.equals(e.get("userId")))
                    : u.userId.equals(e.get("userId")) && e.get("orgId") == null;
            String day = ((String) e.get("createTime")).substring(0, 10);
            if (scope && inList(r.get("operationType"), e.get("operationType")) && inList(r.get("userId"), e.get("userId"))
                    && inList(r.get("platformCode"), e.get("platformCode"))
                    && (start == null || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                    && (end == null || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)
                    && (search == null || ((String) e.get("platformName")).contains(search)
                    || ((String) e.get("operationName")).contains(search))) {
                out.add(e);
            }
        }
        return page(out, r);
    }
}
