/* Part of the backend stand-in: organisations. Registration and its proofs (legal face check, small
 * bank transfer, documents, electronic licence), groups and members, join/change/retrieve/manager
 * applications, pending tasks for managers, manager authorisations and their expiry, invites, and
 * seal-use authorisations. Reviews a back office makes are made on the next status query. */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.BackendServer.Review;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.DAY;
import static backend.BackendServer.date;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;
import static backend.BackendServer.page;

/**
 * Keeps organisations, their groups and members, applications, managers' pending tasks, invites
 * and seal-use authorisations in in-memory maps, and answers the app's org endpoints, each
 * registered with the shared server in the constructor. Handlers look up the org by the request's
 * orgId and check the caller's role through joinedOrg, managedOrg or registrantOrg. An org counts
 * as registered only once certificationStatus and legalAuthStatus are both "01";
 * completeRegistration then adds a default group if there is none, names a main manager if there
 * is none and enrols the creator. Each application gets a server Review whose approval runs
 * approve, unless a manager's auditTask settles it first.
 */
public final class Orgs {

    static final class Group {
        String groupId;
        String groupName;
        String groupType;
        String managerId;
        long managerExpire;
        String createTime;
    }

    static final class Org {
        String orgId;
        String orgName;
        String orgCode;
        String orgType = "00";
        String regionCode;
        String legalRealName;
        String legalIdNumber;
        String legalIdCardFront;
        String legalIdCardSide;
        String infoStatus = "01";
        String certificationStatus = "00";
        String legalAuthStatus = "00";
        String certBankStatus = "00";
        String certManualReviewStatus = "00";
        String registerType = "";
        String businessLicenseFileId;
        String legalCertificateFileId;
        String bankName;
        String bankId;
        String bankCard;
        String paymentAmount;
        int verifySurplus;
        String createUser;
        String createTime = now();
        String certificateTime;
        String mainManagerId;
        long mainManagerExpire;
        long legalSealExpire;
        String eIdQrid;
        final Map<String, Group> groups = new LinkedHashMap<>();
        final Map<String, String> members = new LinkedHashMap<>();
        final Map<String, String> joinTimes = new LinkedHashMap<>();
        final Review infoReview;
        final Review certReview;
        final Review legalReview;
        Map<String, String> pendingChange;
        final List<Map<String, Object>> seals = new ArrayList<>();

        Org(BackendServer s) {
            infoReview = s.new Review();
            certReview = s.new Review();
            legalReview = s.new Review();
        }

        boolean registered() {
            return "01".equals(certificationStatus) && "01".equals(legalAuthStatus);
        }
    }

    /** A join, change-group, create-group or retrieval request by one user. */
    static final class Apply {
        String id;
        String kind;
        String orgId;
        String userId;
        String groupId;
        String groupName;
        String joinExplain;
        String fileId;
        String createTime = now();
        String taskId;
        Review review;
    }

    static final class Task {
        String waitTaskId;
        String orgId;
        String applyUserId;
        String auditorId;
        String taskType;
        String taskTitle;
        String bizId;
        String auditStatus = "00";
        String auditOpinion;
        String auditTime;
        String createTime = now();
        List<Map<String, Object>> taskAttributeList = new ArrayList<>();
    }

    static final class SealAuth {
        String id;
        String orgId;
        String userId;
        String platformCode;
        String platformName;
        String sealId;
        String bizType;
        String bizTypeName;
        String startTime;
        String endTime;
        String applyReason;
        String auditStatus = "00";
        String auditUser;
        String auditTime;
        String revokeUserName;
        String revokeTime;
        String authSceneType;
        String createTime = now();
        String taskId;
        Review review;
    }

    private final BackendServer s;
    final Map<String, Org> orgs = new LinkedHashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, SealAuth> sealAuths = new LinkedHashMap<>();
    private final Map<String, Review> reviews = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> eIds = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> invites = new LinkedHashMap<>();
    private boolean autoChecksPass = true;

    /**
     * The bank list in this stub is these seven fixed entries, and listBankName only filters them
     * by substring of the typed name.
     */
    private static final String[][] BANKS = {{"102", "中国工商银行", "Z"}, {"103", "中国农业银行", "Z"}, {"104", "中国银行", "Z"},
            {"105", "中国建设银行", "Z"}, {"301", "交通银行", "J"}, {"308", "招商银行", "Z"}, {"403", "中国邮政储蓄银行", "Z"}};
    private static final String[][] BIZ_TYPES = {{"01", "合同签署"}, {"02", "投标文件签章"}, {"03", "开标解密"}};

    Orgs(BackendServer s) {
        this.s = s;
        s.post("ztb-appserver/org/baseInfoRegister", this::register);
        s.post("ztb-appserver/org/uploadAuthFile", this::uploadAuthFile);
        s.post("ztb-appserver/org/legalFaceAuthFinancial", this::legalFace);
        s.post("ztb-appserver/org/paymentApply", this::paymentApply);
        s.post("ztb-appserver/org/queryRecord", r -> paymentBean(registrantOrg(r), null));
        s.post("ztb-appserver/org/paymentVerify", this::paymentVerify);
        s.post("ztb-appserver/org/listBankName", this::banks);
        s.post("ztb-appserver/org/getTempOrgAuditInfo", r -> auditInfo(pollRegistration(org(r))));
        s.post("ztb-appserver/org/orgDetail", r -> view(pollRegistration(org(r)), r.user()));
        s.post("ztb-appserver/org/getOrgBaseInfo", r -> view(org(r), r.user()));
        s.post("ztb-appserver/org/orgUserStatus", r -> view(org(r), r.user()));
        s.post("ztb-appserver/org/searchList", this::search);
        s.post("ztb-appserver/org/orgList", r -> list(r.user(), true));
        s.post("ztb-appserver/org/orgListAll", r -> list(r.user(), false));
        s.post("ztb-appserver/org/delMyOrg", this::deleteMyOrg);
        s.post("ztb-appserver/org/listOrgAuthWillExpired", this::willExpire);
        s.post("ztb-appserver/org/getOrgAndLegalSealAuthExpireTime", r -> authTimes(org(r), r.user().userId));
        s.post("ztb-appserver/org/updateOrgLegalCertificate", this::updateAuthLetter);
        s.post("ztb-appserver/org/getOrgCertificateAuditsStatus", r -> applyStatus(org(r), "authLetter", r.user().userId));
        s.post("ztb-appserver/org/editOrgInfo", this::editOrgInfo);
        s.post("ztb-appserver/org/getOrgInfoChangeStatus", r -> applyStatus(org(r), "change", r.user().userId));
        s.post("ztb-appserver/org/editOrgBusinessLicense", this::editLicense);
        s.post("ztb-appserver/org/electricLicense-getQrId", this::eIdQr);
        s.post("ztb-appserver/org/electricLicense-businessLicense", this::eIdLicense);
        s.post("ztb-appserver/org/electricLicense-orgRegister", this::eIdRegister);
        s.post("ztb-appserver/org/electricLicense-editOrgInfo", this::eIdEdit);
        s.post("ztb-appserver/org/electricLicense-getOrgInfo", this::eIdOrgInfo);
        s.open("blade-system/region/lazy-tree", r -> regions(r.get("parentCode", "01")));
        s.post("ztb-appserver/orgGroup/orgGroupList", this::groupList);
        s.post("ztb-appserver/orgGroup/memberGroupList", this::memberGroups);
        s.post("ztb-appserver/orgGroup/memberDetail", r -> memberView(joinedOrg(r), r.need("userId"), r.user()));
        s.post("ztb-appserver/orgGroup/joinOrgAsNormal", this::joinAsNormal);
        s.post("ztb-appserver/orgGroup/joinOrgAndCreateGroup", this::joinAndCreateGroup);
        s.post("ztb-appserver/orgGroup/joinApplyStatus", this::joinStatus);
        s.post("ztb-appserver/orgGroup/joinRevokeApply", r -> revokeApply(r, "join"));
        s.post("ztb-appserver/orgGroup/joinApplyRemindManager", this::remind);
        s.post("ztb-appserver/orgGroup/changeGroupStatus", r -> applyStatus(org(r), "changeGroup", r.user().userId));
        s.post("ztb-appserver/orgGroup/getUserIdentify", this::userIdentify);
        s.post("ztb-appserver/orgGroup/retrieveOrg", r -> retrieve(r, "retrieveOrg", null));
        s.post("ztb-appserver/orgGroup/retrieveOrgGroup", r -> retrieve(r, "retrieveGroup", r.need("orgGroupId")));
        s.post("ztb-appserver/orgGroup/getRetrieveOrgStatus", r -> applyStatus(org(r), "retrieveOrg", r.user().userId));
        s.post("ztb-appserver/orgGroup/getRetrieveOrgGroupStatus", r -> applyStatus(org(r), "retrieveGroup", r.user().userId));
        s.post("ztb-appserver/orgGroup/revokeRetrieveOrg", r -> revokeApply(r, "retrieveOrg"));
        s.post("ztb-appserver/orgGroup/revokeRetrieveOrgGroup", r -> revokeApply(r, "retrieveGroup"));
        s.post("ztb-appserver/orgGroup/applyMainManager", this::applyMainManager);
        s.post("ztb-appserver/orgGroup/applyMainManagerStatus", r -> applyStatus(org(r), "mainManager", r.user().userId));
        s.post("ztb-appserver/orgGroup/revokeApplyMainManager", r -> revokeApply(r, "mainManager"));
        s.post("ztb-appserver/orgGroup/changedOrgManager", this::changeOrgManager);
        s.post("ztb-appserver/orgGroup/changedGroupManager", this::changeGroupManager);
        s.post("ztb-appserver/orgGroup/removeMemberFormOrg", this::removeMember);
        s.post("ztb-appserver/orgGroup/exitOrg", this::exitOrg);
        s.post("ztb-appserver/orgQr/getQrInfo", this::qrInfo);
        s.post("ztb-appserver/orgQr/sendSmsInvite", this::smsInvite);
        s.post("ztb-appserver/orgQr/getQrInviterOrgInfo", r -> inviteView(invite(r.need("qrId")), r.user()));
        s.post("ztb-appserver/orgQr/qrInviteJoinOrg", this::joinByInvite);
        s.post("ztb-appserver/task/listTask", this::listTasks);
        s.post("ztb-appserver/task/auditTask", this::auditTask);
        s.post("ztb-appserver/task/revokeTask", this::revokeTask);
        s.post("ztb-appserver/task/getTaskCount", r -> map("waitTaskCount", pendingTasks(r.user().userId, r.get("orgId")).size(),
                "success", true));
        s.post("ztb-appserver/legalSealAuth/getLegalSealStatusOfMainManager", r -> {
            // as the app reads it: "00" not applied (or withdrawn), "01" approved, "02" refused, "03" in review
            Review review = reviews.get("legalSeal:" + org(r).orgId + ":" + r.user().userId);
            String status = review == null ? "-1" : review.poll();
            return map("auditStatus", "-1".equals(status) ? "00" : "00".equals(status) ? "03" : status,
                    "auditOpinion", review == null ? "" : review.opinion);
        });
        s.post("ztb-appserver/sealUseAuth/getSealAndScene", this::sealAndScene);
        s.post("ztb-appserver/sealUseAuth/applySealAuth", r -> applySealAuth(r, "00"));
        s.post("ztb-appserver/sealUseAuth/applyLegalSealAuth", r -> applySealAuth(r, "01"));
        s.post("ztb-appserver/sealUseAuth/listMyApply", r -> sealAuthList(r, true));
        s.post("ztb-appserver/sealUseAuth/listAllApply", r -> sealAuthList(r, false));
        s.post("ztb-appserver/sealUseAuth/revokeSealAuth", this::revokeSealAuth);
        s.post("ztb-appserver/sealUseAuth/takeBackSealAuth", this::takeBackSealAuth);
        s.post("ztb-appserver/sealUseAuth/getApplyAuthSealList", r -> {
            SealAuth a = sealAuths.get(r.need("authId"));
            if (a == null) {
                throw fail("授权申请不存在");
            }
            return sealViews(orgs.get(a.orgId), a.sealId);
        });
        s.post("demo-backend/platform/listPlatform", r -> platformList(r, false));
        s.post("demo-backend/platform/listPlatformForBuy", r -> platformList(r, true));
        s.post("ztb-appserver/appUser/orgJoinInfo", r -> {
            int n = list(r.user(), true).size();
            return map("joinStatus", n > 0 ? "01" : "00", "orgNum", String.valueOf(n));
        });
    }

    // ---- test hooks ----

    /** Whether the automatic document/registry checks pass (default true); when not, the app is offered manual review. */
    public void setAutoChecksPass(boolean pass) {
        synchronized (s) {
            autoChecksPass = pass;
        }
    }

    /** A registered organisation whose legal representative and main manager is this (certified) user. */
    public String addRegisteredOrg(String ownerUserId, String orgName, String orgCode) {
        synchronized (s) {
            User owner = s.accounts.user(ownerUserId);
            Org o = newOrg(orgName, orgCode, "00", "110000", owner.realName, owner.idNumber, owner.userId);
            o.registerType = "01";
            o.certificationStatus = "01";
            o.legalAuthStatus = "01";
            completeRegistration(o);
            return o.orgId;
        }
    }

    /** A further group (department) of the org, with no manager yet; returns its id. */
    public String addGroup(String orgId, String groupName) {
        synchronized (s) {
            Group g = new Group();
            g.groupId = s.newId();
            g.groupName = groupName;
            g.groupType = "01";
            g.createTime = now();
            orgs.get(orgId).groups.put(g.groupId, g);
            return g.groupId;
        }
    }

    /** The org's legal representative is now this (certified) user, who need not be a member (as after a change of legal representative). */
    public void setLegalRepresentative(String orgId, String userId) {
        synchronized (s) {
            Org o = orgs.get(orgId);
            User u = s.accounts.user(userId);
            o.legalRealName = u.realName;
            o.legalIdNumber = u.idNumber;
        }
    }

    /** Another user asks to join the org (a task for its managers); returns the task id. */
    public String applyToJoin(String userId, String orgId, String joinExplain) {
        synchronized (s) {
            Org o = orgs.get(orgId);
            Apply a = newApply("join", o, userId, defaultGroup(o).groupId);
            a.joinExplain = joinExplain;
            a.taskId = newTask(o, a.userId, auditorFor(o, a.groupId), "01", "申请加入组织", a.id,
                    attr("申请人", s.accounts.user(userId).realName, "00"),
                    attr("联系电话", s.accounts.user(userId).phone, "01"),
                    attr("申请部门", o.groups.get(a.groupId).groupName, "00"),
                    attr("申请说明", joinExplain, "00")).waitTaskId;
            return a.taskId;
        }
    }

    /** The amount of the small transfer the bank made to the org's account (read from the bank statement). */
    public String transferredAmount(String orgId) {
        synchronized (s) {
            return orgs.get(orgId).paymentAmount;
        }
    }

    /** The authorisation id of this user's latest electronic-licence request (the mini program reads it from its launch path). */
    public String latestElectricLicenseQrid(String userId) {
        synchronized (s) {
            String last = null;
            for (Map<String, Object> e : eIds.values()) {
                last = userId.equals(e.get("ownerId")) ? (String) e.get("qrid") : last;
            }
            return last;
        }
    }

    /** The legal representative finishes the electronic-licence authorisation in the WeChat mini program. */
    public void authorizeElectricLicense(String qrid, String companyName, String unisid, String legalName) {
        synchronized (s) {
            Map<String, Object> e = eIds.get(qrid);
            String fileId = s.accounts.storeGenerated("licence-" + unisid + ".png", "image/png",
                    Accounts.picture(600, 420, new java.awt.Color(200, 60, 50))).fileId;
            e.put("status", "01");
            // Apart from the company name, code and legal name passed in, every field of the
            // licence record is the same fixed sample text for every org in this stub.
            e.put("orgInfo", map("companyName", companyName, "name", legalName, "unisid", unisid, "type", "01",
                    "typeValue", "有限责任公司", "regcap", "1000万元人民币", "esdate", "2015-06-01", "opfrom", "2015-06-01",
                    "opto", "长期", "dom", "北京市海淀区示例路1号", "opscope", "软件开发；技术服务。", "regorgCn", "北京市市场监督管理局",
                    "regorg_cn", "北京市市场监督管理局", "apprdate", "2020-01-01", "fileUrl", s.accounts.fileUrl(fileId),
                    "image", s.accounts.fileUrl(fileId)));
        }
    }

    /** A seal of the org (seals are made through the seal service); returns the seal id. */
    public String addOrgSeal(String orgId, String sealName, String sealType) {
        synchronized (s) {
            Org o = orgs.get(orgId);
            String fileId = s.accounts.storeGenerated(sealName + ".png", "image/png",
                    Accounts.picture(200, 200, new java.awt.Color(220, 30, 30))).fileId;
            Map<String, Object> seal = map("sealId", s.newId(), "orgId", orgId, "sealName", sealName, "sealType", sealType,
                    "sealTypeDesc", "01".equals(sealType) ? "法定代表人章" : "公章", "sealImageUrl", s.accounts.fileUrl(fileId),
                    "isAvailable", "01", "makeType", "01", "makeTime", now(), "versionNum", "1", "createTime", now(),
                    "createUser", o.mainManagerId);
            o.seals.add(seal);
            return (String) seal.get("sealId");
        }
    }

    /** Moves a user's authorisation (manager, main manager or legal seal) to expire in this many days. */
    public void setAuthorizationExpiry(String orgId, String userId, String kind, int daysLeft) {
        synchronized (s) {
            Org o = orgs.get(orgId);
            long at = System.currentTimeMillis() + daysLeft * DAY;
            if ("mainManager".equals(kind)) {
                o.mainManagerExpire = at;
            } else if ("legalSeal".equals(kind)) {
                o.legalSealExpire = at;
            } else {
                o.groups.get(o.members.get(userId)).managerExpire = at;
            }
        }
    }

    // ---- shared with the other areas ----

    boolean hasJoinedOrg(String userId) {
        for (Org o : orgs.values()) {
            if (o.members.containsKey(userId)) {
                return true;
            }
        }
        return false;
    }

    Org orgOrNull(String orgId) {
        return orgId == null ? null : orgs.get(orgId);
    }

    boolean isMember(Org o, String userId) {
        return o != null && o.members.containsKey(userId);
    }

    boolean isManager(Org o, String userId) {
        return o != null && (userId.equals(o.mainManagerId) || isLegal(o, s.accounts.user(userId)));
    }

    String name(String userId) {
        User u = s.accounts.user(userId);
        return u == null ? "" : u.realName;
    }

    List<Map<String, Object>> seals(Org o) {
        return o.seals;
    }

    List<Map<String, Object>> allSeals() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Org o : orgs.values()) {
            all.addAll(o.seals);
        }
        return all;
    }

    void removeUserEverywhere(String userId) {
        for (Org o : orgs.values()) {
            o.members.remove(userId);
            if (userId.equals(o.mainManagerId)) {
                o.mainManagerId = null;
            }
        }
    }

    // ---- registration ----

    private Org org(Req r) {
        Org o = orgs.get(r.need("orgId"));
        if (o == null) {
            throw fail("组织不存在");
        }
        return o;
    }

    /** An org the caller is registering (or has registered). */
    private Org registrantOrg(Req r) {
        Org o = org(r);
        if (!r.user().userId.equals(o.createUser) && !isManager(o, r.user().userId)) {
            throw fail("您不是该组织的注册人");
        }
        return o;
    }

    private Org joinedOrg(Req r) {
        Org o = org(r);
        if (!isMember(o, r.user().userId)) {
            throw new BackendServer.ApiException(1000, "您已不在该组织中");
        }
        return o;
    }

    private Org managedOrg(Req r) {
        Org o = joinedOrg(r);
        if (!isManager(o, r.user().userId) && !isGroupManager(o, r.user().userId)) {
            throw fail("仅管理员可以操作");
        }
        return o;
    }

    private Org newOrg(String name, String code, String type, String region, String legalName, String legalId, String createUser) {
        Org o = new Org(s);
        o.orgId = s.newId();
        o.orgName = name;
        o.orgCode = code;
        o.orgType = type;
        o.regionCode = region;
        o.legalRealName = legalName;
        o.legalIdNumber = legalId;
        o.createUser = createUser;
        orgs.put(o.orgId, o);
        return o;
    }

    private Org byCode(String code) {
        for (Org o : orgs.values()) {
            if (o.orgCode.equalsIgnoreCase(code)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> regResult(boolean success, String orgId, String message) {
        return map("success", success, "status", success ? "01" : "00", "orgId", orgId, "message", message,
                "manualServiceStatus", "00");
    }

    private static Map<String, Object> offerManual(String orgId, String message) {
        Map<String, Object> m = regResult(false, orgId, message);
        m.put("manualServiceStatus", "01");
        return m;
    }

    private Object register(Req r) {
        User u = s.accounts.requireCertified(r);
        String name = r.need("orgName");
        String code = r.need("orgCode").toUpperCase();
        String type = r.get("orgType", "00");
        boolean manual = "01".equals(r.get("manualServiceStatus"));
        Org existing = byCode(code);
        if (existing != null) {
            Map<String, Object> m = regResult(false, existing.orgId, existing.registered()
                    ? "该组织已注册，您可以申请加入" : "该组织正在注册中，是否继续注册？");
            m.put("orgRegisterStatus", existing.registered() || !u.userId.equals(existing.createUser) ? "01" : "00");
            return m;
        }
        if ("00".equals(type) && !code.matches("[0-9A-Z]{18}")) {
            throw fail("统一社会信用代码格式不正确");
        }
        String special = name.replaceAll("[\\p{IsHan}A-Za-z0-9()（）·\\-]", "");
        if (!special.isEmpty() && !"01".equals(r.get("agreeCleanCharacter"))) {
            Map<String, Object> m = regResult(false, null, "组织名称中包含特殊字符：" + special + "，提交后将被清除");
            m.put("orgRegisterStatus", "02");
            m.put("specialCharacters", special);
            return m;
        }
        name = special.isEmpty() ? name : name.replaceAll("[^\\p{IsHan}A-Za-z0-9()（）·\\-]", "");
        boolean isLegal = "01".equals(r.get("isLegal"));
        String legalName = isLegal ? u.realName : r.need("legalRealName");
        String legalId = isLegal ? u.idNumber : r.need("legalIdNumber");
        if (!manual && !autoChecksPass) {
            return offerManual(null, "工商信息核验未通过，是否转人工审核？");
        }
        Org o = newOrg(name, code, type, r.get("regionCode"), legalName, legalId, u.userId);
        if (isLegal) {
            o.legalAuthStatus = "01";
        }
        if (manual) {
            o.businessLicenseFileId = s.accounts.requireFile(r.get("businessLicenseFileId"), "营业执照");
            o.legalIdCardFront = r.get("legalIdCardFrontFileId");
            o.legalIdCardSide = r.get("legalIdCardSideFileId");
            o.infoStatus = "00";
            o.infoReview.submit(() -> o.infoStatus = "01");
        }
        Map<String, Object> m = regResult(true, o.orgId, manual ? "提交成功，请等待人工审核" : "提交成功");
        m.put("orgRegisterStatus", "03");
        return m;
    }

    /** Registration reviews complete on the status queries (review page and org detail). */
    private Org pollRegistration(Org o) {
        if (o.infoReview.pending() && "02".equals(o.infoReview.poll())) {
            o.infoStatus = "02";
        }
        if (o.certReview.pending() && "02".equals(o.certReview.poll())) {
            o.certificationStatus = "02";
        }
        if (o.legalReview.pending() && "02".equals(o.legalReview.poll())) {
            o.legalAuthStatus = "02";
        }
        return o;
    }

    private Object auditInfo(Org o) {
        Review last = o.legalReview.pending() || !"-1".equals(o.legalReview.status) ? o.legalReview
                : !"-1".equals(o.certReview.status) ? o.certReview : o.infoReview;
        return map("orgName", o.orgName, "orgCode", o.orgCode, "infoStatus", o.infoStatus,
                "certificationStatus", o.certificationStatus, "legalAuthStatus", o.legalAuthStatus,
                "registerType", o.registerType, "auditOpinion", last.opinion, "auditor", last.auditor);
    }

    /** Both proofs are in: the registrant joins as main manager and a default group is made. */
    private void completeRegistration(Org o) {
        if (!o.registered()) {
            return;
        }
        o.certificateTime = now();
        if (o.groups.isEmpty()) {
            Group g = new Group();
            g.groupId = s.newId();
            g.groupName = o.orgName;
            g.groupType = "00";
            g.createTime = now();
            o.groups.put(g.groupId, g);
        }
        if (o.mainManagerId == null) {
            o.mainManagerId = o.createUser;
            o.mainManagerExpire = validity();
            o.legalSealExpire = validity();
        }
        addMember(o, o.createUser, defaultGroup(o).groupId);
        s.messages.push(o.createUser, "201", "组织认证成功", "恭喜，" + o.orgName + "已完成组织认证。", o.orgId, false);
    }

    private void addMember(Org o, String userId, String groupId) {
        o.members.put(userId, groupId);
        o.joinTimes.putIfAbsent(userId, now());
    }

    private Group defaultGroup(Org o) {
        return o.groups.values().iterator().next();
    }

    private Object uploadAuthFile(Req r) {
        Org o = registrantOrg(r);
        boolean manual = "01".equals(r.get("manualServiceStatus"));
        User u = r.user();
        boolean legalUser = isLegal(o, u);
        if (r.get("bankAccountFileId") != null || r.get("legalIdCardFrontFileId") != null) {
            o.businessLicenseFileId = s.accounts.requireFile(r.get("businessLicenseFileId"), "营业执照或登记证书");
            if (r.get("bankAccountFileId") != null) {
                s.accounts.requireFile(r.get("bankAccountFileId"), "对公账户证明");
            } else {
                o.legalIdCardFront = s.accounts.requireFile(r.get("legalIdCardFrontFileId"), "负责人证件人像面");
                o.legalIdCardSide = r.get("legalIdCardSideFileId");
            }
            if (!legalUser) {
                o.legalCertificateFileId = s.accounts.requireFile(r.get("legalCertificateFileId"), "法定代表人授权书");
            }
            if (!manual && !autoChecksPass) {
                return offerManual(o.orgId, "资料自动核验未通过，是否转人工审核？");
            }
            o.registerType = "03";
            if (manual) {
                o.certificationStatus = "03";
                o.certManualReviewStatus = "01";
                o.legalAuthStatus = legalUser ? "01" : "03";
                o.certReview.submit(() -> {
                    o.certificationStatus = "01";
                    o.legalAuthStatus = "01";
                    completeRegistration(o);
                });
                return regResult(true, o.orgId, "提交成功，请等待人工审核");
            }
            o.certificationStatus = "01";
            o.legalAuthStatus = "01";
            completeRegistration(o);
            return regResult(true, o.orgId, "认证成功");
        }
        o.legalCertificateFileId = s.accounts.requireFile(r.get("legalCertificateFileId"), "法定代表人授权书");
        if (!manual && !autoChecksPass) {
            return offerManual(o.orgId, "授权书自动核验未通过，是否转人工审核？");
        }
        if (manual) {
            o.legalAuthStatus = "03";
            o.legalReview.submit(() -> {
                o.legalAuthStatus = "01";
                completeRegistration(o);
            });
            return regResult(true, o.orgId, "提交成功，请等待人工审核");
        }
        o.legalAuthStatus = "01";
        completeRegistration(o);
        return regResult(true, o.orgId, "授权书核验通过");
    }

    private boolean isLegal(Org o, User u) {
        return u != null && u.idNumber != null && u.idNumber.equalsIgnoreCase(o.legalIdNumber);
    }

    private Object legalFace(Req r) {
        Org o = registrantOrg(r);
        Map<String, Object> face = s.accounts.faceCheck(r.need("certifyId"), o.legalIdNumber);
        if (!Boolean.TRUE.equals(face.get("success"))) {
            throw fail("法定代表人人脸核验未通过");
        }
        o.registerType = "01";
        o.certificationStatus = "01";
        o.legalAuthStatus = "01";
        completeRegistration(o);
        return regResult(true, o.orgId, "认证成功");
    }

    private Object paymentApply(Req r) {
        Org o = registrantOrg(r);
        String card = r.need("bankCard");
        if (!card.matches("\\d{8,30}")) {
            throw fail("对公账号格式不正确");
        }
        o.bankCard = card;
        o.bankId = r.get("bankId");
        o.bankName = r.need("bankName");
        // No transfer is made in this stub: the amount is only drawn at random between 0.01 and
        // 0.99 and stored, and a test reads it back through transferredAmount.
        o.paymentAmount = String.format("0.%02d", 1 + s.random.nextInt(99));
        o.verifySurplus = 3;
        o.certBankStatus = "01";
        o.registerType = "02";
        return paymentBean(o, "打款申请已提交，请在1-2个工作日内查询对公账户入账金额");
    }

    private Map<String, Object> paymentBean(Org o, String message) {
        String status = "03".equals(o.certBankStatus) ? "03" : o.paymentAmount == null ? "00" : "01";
        return map("orgName", o.orgName, "orgCode", o.orgCode, "bankCard", o.bankCard, "bankId", o.bankId,
                "bankName", o.bankName, "status", status, "message", message == null ? "" : message,
                "paymentMaxNum", "3", "verifyMaxNum", "3", "verifySurplusNum", String.valueOf(o.verifySurplus));
    }

    private Object paymentVerify(Req r) {
        Org o = registrantOrg(r);
        if (o.paymentAmount == null) {
            throw fail("请先申请打款");
        }
        if (o.verifySurplus <= 0) {
            throw fail("验证次数已用完，请重新申请打款");
        }
        String amount = r.need("amount");
        boolean right;
        try {
            right = new java.math.BigDecimal(amount).compareTo(new java.math.BigDecimal(o.paymentAmount)) == 0;
        } catch (NumberFormatException e) {
            right = false;
        }
        if (!right) {
            o.verifySurplus--;
            Map<String, Object> m = paymentBean(o, "金额不正确，剩余验证次数" + o.verifySurplus + "次");
            m.put("status", "02");
            return m;
        }
        o.certBankStatus = "03";
        o.certificationStatus = "01";
        completeRegistration(o);
        return paymentBean(o, "验证成功");
    }

    private Object banks(Req r) {
        String q = r.get("bankName", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] b : BANKS) {
            if (b[1].contains(q)) {
                out.add(map("bankId", b[0], "bankName", b[1], "sortLetter", b[2], "inCommonUse", "01"));
            }
        }
        return out;
    }

    private Object deleteMyOrg(Req r) {
        Org o = org(r);
        String me = r.user().userId;
        if (o.registered() || !me.equals(o.createUser)) {
            applies.removeIf(a -> a.orgId.equals(o.orgId) && a.userId.equals(me) && !"00".equals(a.review.status));
            return done();
        }
        orgs.remove(o.orgId);
        return done();
    }

    // ---- views ----

    /** The org as the caller sees it (OrgInfoBean). */
    Map<String, Object> view(Org o, User u) {
        String me = u.userId;
        String groupId = o.members.get(me);
        Group g = groupId == null ? null : o.groups.get(groupId);
        User mm = s.accounts.user(o.mainManagerId);
        User gm = g == null ? null : s.accounts.user(g.managerId);
        Apply join = latest(o, me, "join");
        String isJoin = groupId != null ? "01" : join != null && join.review.pending() ? "03"
                : me.equals(o.createUser) && !o.registered() ? "02" : "00";
        Map<String, Object> m = map("orgId", o.orgId, "orgName", o.orgName, "orgCode", o.orgCode, "orgType", o.orgType,
                "regionCode", o.regionCode, "legalRealName", o.legalRealName, "legalIdNumber", o.legalIdNumber,
                "infoStatus", o.infoStatus, "certificationStatus", o.certificationStatus,
                "legalAuthStatus", o.legalAuthStatus, "certBankStatus", o.certBankStatus,
                "certManualReviewStatus", o.certManualReviewStatus, "registerType", o.registerType,
                "registerStatus", o.registered() ? "01" : "00", "certificateTime", o.certificateTime,
                "createTime", o.createTime, "createUser", o.createUser, "bankName", o.bankName, "bankAccountNo", o.bankCard,
                "businessLicenseStatus", o.businessLicenseFileId != null ? "01" : "00",
                "businessLicenseUrl", s.accounts.fileUrl(o.businessLicenseFileId),
                "businessLicenseEleStatus", o.eIdQrid != null ? "01" : "00",
                "businessLicenseEleUrl", o.eIdQrid == null ? null : ((Map<?, ?>) eIds.get(o.eIdQrid).get("orgInfo")).get("fileUrl"),
                "legalIdCardFront", s.accounts.fileUrl(o.legalIdCardFront), "legalIdCardSide", s.accounts.fileUrl(o.legalIdCardSide),
                "legalIdCardStatus", o.legalIdCardFront != null ? "01" : "00",
                "isJoin", isJoin, "isOrgLegal", isLegal(o, u) ? "01" : "00",
                "isOrgManager", me.equals(o.mainManagerId) ? "01" : "00",
                "isGroupManager", g != null && me.equals(g.managerId) ? "01" : "00",
                "groupId", groupId, "orgGroupId", groupId, "groupName", g == null ? null : g.groupName,
                "groupManagerId", g == null ? null : g.managerId, "groupManagerName", gm == null ? null : gm.realName,
                "groupManagerPhone", gm == null ? null : gm.phone,
                "orgManagerId", o.mainManagerId, "orgManagerName", mm == null ? null : mm.realName,
                "orgManagerPhone", mm == null ? null : mm.phone, "userName", u.realName, "phone", u.phone,
                "taskCount", pendingTasks(me, o.orgId).size(), "authTimeDetail", authTimes(o, me));
        return m;
    }

    private List<Map<String, Object>> list(User u, boolean joinedOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Org o : orgs.values()) {
            Map<String, Object> v = view(o, u);
            Object isJoin = v.get("isJoin");
            if ("01".equals(isJoin) || !joinedOnly && ("02".equals(isJoin) || "03".equals(isJoin))) {
                out.add(v);
            }
        }
        return out;
    }

    private Object search(Req r) {
        String q = r.need("orgName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Org o : orgs.values()) {
            if ((o.orgName.contains(q) || o.orgCode.equalsIgnoreCase(q)) && "01".equals(o.infoStatus)) {
                out.add(view(o, r.user()));
            }
        }
        return out;
    }

    private Map<String, Object> authTimes(Org o, String userId) {
        String groupId = o.members.get(userId);
        Group g = groupId == null ? null : o.groups.get(groupId);
        boolean main = userId.equals(o.mainManagerId);
        return map("mainManagerExpireTime", main ? date(o.mainManagerExpire) : null,
                "legalSealExpireTime", main ? date(o.legalSealExpire) : null,
                "managerExpireTime", g != null && userId.equals(g.managerId) ? date(g.managerExpire) : null);
    }

    private Object willExpire(Req r) {
        String me = r.user().userId;
        long soon = System.currentTimeMillis() + 30 * DAY;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Org o : orgs.values()) {
            String groupId = o.members.get(me);
            if (groupId == null) {
                continue;
            }
            Group g = o.groups.get(groupId);
            Object[][] auths = {{"01", me.equals(o.mainManagerId), o.mainManagerExpire},
                    {"02", me.equals(o.mainManagerId), o.legalSealExpire}, {"00", me.equals(g.managerId), g.managerExpire}};
            for (Object[] a : auths) {
                if ((Boolean) a[1] && (Long) a[2] < soon) {
                    out.add(map("orgId", o.orgId, "orgName", o.orgName, "orgGroupId", groupId, "identifier", a[0],
                            "orgManagerName", name(o.mainManagerId),
                            "days", (int) Math.floorDiv((Long) a[2] - System.currentTimeMillis(), DAY)));
                }
            }
        }
        return out;
    }

    // ---- manager authorisation letters and info changes ----

    Review review(String kind, Org o, String userId) {
        return reviews.computeIfAbsent(kind + ":" + o.orgId + ":" + userId, k -> s.new Review());
    }

    /** ApplyStatusBean of the caller's latest request of this kind (a status query: it may complete the review). */
    private Object applyStatus(Org o, String kind, String userId) {
        Apply a = latest(o, userId, kind);
        Review review = a != null ? a.review : review(kind, o, userId);
        String status = review.poll();
        Group g = a != null && a.groupId != null ? o.groups.get(a.groupId) : null;
        return map("auditStatus", status, "auditOpinion", review.opinion, "auditor", review.auditor,
                "orgName", o.orgName, "orgCode", o.orgCode, "orgGroupId", a == null ? o.members.get(userId) : a.groupId,
                "orgGroupName", g == null ? null : g.groupName, "registerType", o.registerType,
                "reviewStatus", status, "isDualIdentify", isLegal(o, s.accounts.user(userId)) ? "01" : "00");
    }

    /** When an authorisation given now ends: a year on, for the default ("00") and the one-year option
     *  ("01") alike, as the app's words say. */
    private static long validity() {
        return System.currentTimeMillis() + 365 * DAY;
    }

    private Object updateAuthLetter(Req r) {
        Org o = joinedOrg(r);
        String me = r.user().userId;
        s.accounts.requireFile(r.get("legalCertificateFileId"), "授权书");
        String type = r.get("certificateType", "00");
        String period = r.get("validityPeriod", "00");
        boolean manual = "01".equals(r.get("manualServiceStatus"));
        if (!manual && !autoChecksPass) {
            return offerManual(o.orgId, "授权书自动核验未通过，是否转人工审核？");
        }
        Runnable renew = () -> {
            long until = validity();
            if ("01".equals(type)) {
                o.mainManagerExpire = until;
            } else if ("02".equals(type)) {
                o.legalSealExpire = until;
            } else {
                Group g = o.groups.get(r.get("orgGroupId", o.members.get(me)));
                if (g != null && me.equals(g.managerId)) {
                    g.managerExpire = until;
                }
            }
        };
        if (manual || "01".equals(period)) {
            review("authLetter", o, me).submit(renew);
            return regResult(true, o.orgId, "提交成功，请等待审核");
        }
        renew.run();
        return regResult(true, o.orgId, "授权已更新");
    }

    private Object editOrgInfo(Req r) {
        Org o = managedOrg(r);
        String name = r.need("orgName");
        boolean legalChanged = "01".equals(r.get("isLegalChanged"));
        String legalName = legalChanged ? r.need("legalRealName") : o.legalRealName;
        String legalId = legalChanged ? r.need("legalIdNumber") : o.legalIdNumber;
        String licence = s.accounts.requireFile(r.get("businessLicenseFileId"), "营业执照");
        if (!"01".equals(r.get("manualServiceStatus")) && !autoChecksPass) {
            return offerManual(o.orgId, "资料自动核验未通过，是否转人工审核？");
        }
        String front = r.get("legalIdCardFrontFileId");
        String side = r.get("legalIdCardSideFileId");
        review("change", o, r.user().userId).submit(() -> {
            o.orgName = name;
            o.legalRealName = legalName;
            o.legalIdNumber = legalId;
            o.businessLicenseFileId = licence;
            if (front != null) {
                o.legalIdCardFront = front;
                o.legalIdCardSide = side;
            }
        });
        return regResult(true, o.orgId, "变更申请已提交，请等待审核");
    }

    private Object editLicense(Req r) {
        Org o = managedOrg(r);
        Map<String, Object> expired = expiredAuth(o, r.user().userId);
        if (expired != null) {
            return expired;
        }
        o.businessLicenseFileId = s.accounts.requireFile(r.get("businessLicenseFileId"), "营业执照");
        return authOk();
    }

    static Map<String, Object> authOk() {
        return map("code", "00", "msg", BackendServer.OK_MSG);
    }

    /** AuthExpiredResult when a manager's authorisation has run out: code "01" main manager, "02" legal seal, "03" group manager. */
    Map<String, Object> expiredAuth(Org o, String userId) {
        long now = System.currentTimeMillis();
        if (userId.equals(o.mainManagerId) && o.mainManagerExpire < now) {
            return map("code", "01", "msg", "您的组织管理员授权已过期，请更新授权书");
        }
        Group g = o.groups.get(o.members.get(userId));
        if (g != null && userId.equals(g.managerId) && !userId.equals(o.mainManagerId) && g.managerExpire < now) {
            return map("code", "03", "msg", "您的部门管理员授权已过期，请更新授权书");
        }
        return null;
    }

    // ---- platforms to choose (seal-use applications, purchases) ----

    /** The platforms whose name holds the typed text; for a purchase, isBuyed marks those with a package in use. */
    private Object platformList(Req r, boolean forBuy) {
        String name = r.get("platformName");
        String online = r.get("onlineStatus");
        String orgId = forBuy && !"-1".equals(r.get("orgId", "-1")) ? joinedOrg(r).orgId : null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Certs.Platform p : s.certs.platforms()) {
            if (name != null && !p.platformName.contains(name) && !p.platformShortname.contains(name)
                    || online != null && !online.equals(p.onlineStatus)) {
                continue;
            }
            boolean bought = forBuy && s.certs.activePack(r.user().userId, orgId, p.platformCode) != null;
            out.add(map("id", p.platformCode, "platformCode", p.platformCode, "platformName", p.platformName,
                    "platformShortname", p.platformShortname, "platformIconUrl", p.platformIconUrl,
                    "belongLetter", p.belongLetter, "onlineStatus", p.onlineStatus, "allowUserType", p.allowUserType,
                    "requiredCaCert", p.requiredCaCert, "loginCertType", p.loginCertType, "isBuyed", bought ? "01" : "00"));
        }
        return out;
    }

    // ---- electronic business licence ----

    private Object eIdQr(Req r) {
        String qrid = "eid" + s.newId();
        Map<String, Object> e = map("qrid", qrid, "qrinfo", "pages/auth/index?qrid=" + qrid, "userName", "gh_eid_stand_in",
                "status", "00", "msg", "等待法定代表人授权", "ownerId", r.user().userId);
        eIds.put(qrid, e);
        return e;
    }

    private Map<String, Object> eId(Req r) {
        Map<String, Object> e = eIds.get(r.need("qrid"));
        if (e == null) {
            throw fail("授权二维码已失效");
        }
        return e;
    }

    private Object eIdLicense(Req r) {
        Map<String, Object> e = eId(r);
        Map<String, Object> out = new LinkedHashMap<>(e);
        out.remove("ownerId");
        if (!"01".equals(e.get("status"))) {
            return out;
        }
        String unisid = (String) ((Map<?, ?>) e.get("orgInfo")).get("unisid");
        Org byLicence = byCode(unisid);
        Org o = s.orgs.orgOrNull(r.get("orgId"));
        if (o != null && byLicence != o) {
            out.put("status", "02");
            out.put("msg", "电子营业执照与当前组织不一致");
        } else if (o == null && byLicence == null) {
            out.put("status", "03");
            out.put("msg", "该组织尚未注册，点击查看进入注册");
        } else if (o == null) {
            out.put("status", "02");
            out.put("msg", "该组织已注册，请向组织管理员申请加入");
        } else {
            o.eIdQrid = (String) e.get("qrid");
        }
        return out;
    }

    private Object eIdRegister(Req r) {
        User u = s.accounts.requireCertified(r);
        Map<String, Object> e = eId(r);
        Map<?, ?> info = (Map<?, ?>) e.get("orgInfo");
        if (info == null) {
            throw fail("法定代表人尚未授权");
        }
        String code = (String) info.get("unisid");
        if (byCode(code) != null) {
            throw fail("该组织已注册");
        }
        String legalId = r.need("legalIdNumber").toUpperCase();
        Org o = newOrg((String) info.get("companyName"), code, "00", "110000", (String) info.get("name"), legalId, u.userId);
        o.eIdQrid = (String) e.get("qrid");
        o.registerType = "04";
        o.certificationStatus = "01";
        o.legalAuthStatus = isLegal(o, u) ? "01" : "00";
        completeRegistration(o);
        return regResult(true, o.orgId, "注册成功");
    }

    private Object eIdEdit(Req r) {
        Org o = managedOrg(r);
        Map<?, ?> info = (Map<?, ?>) eId(r).get("orgInfo");
        if (info == null || !o.orgCode.equalsIgnoreCase((String) info.get("unisid"))) {
            throw fail("电子营业执照与当前组织不一致");
        }
        o.orgName = (String) info.get("companyName");
        o.legalRealName = (String) info.get("name");
        o.legalIdNumber = r.need("legalIdNumber").toUpperCase();
        o.eIdQrid = r.get("qrid");
        return done();
    }

    private Object eIdOrgInfo(Req r) {
        Org o = org(r);
        if (o.eIdQrid == null) {
            throw fail("该组织尚未关联电子营业执照");
        }
        return eIds.get(o.eIdQrid).get("orgInfo");
    }

    private static Object regions(String parent) {
        // "01" the province, city and district tree; "03" the countries and regions a domestic org is in; "02" foreign countries
        if ("03".equals(parent) || "02".equals(parent)) {
            String[][] list = "03".equals(parent) ? new String[][]{{"0", "中国大陆"}, {"1", "中国香港"}, {"2", "中国澳门"}, {"3", "中国台湾"}}
                    : new String[][]{{"US", "美国"}, {"GB", "英国"}, {"SG", "新加坡"}, {"JP", "日本"}};
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] c : list) {
                out.add(map("key", c[0], "id", c[0], "title", c[1], "hasChildren", false));
            }
            return out;
        }
        // The stub's region tree is this fixed handful of provinces, cities and districts, and the
        // parentCode only picks between it and the two short country lists above, so deeper lazy
        // loading returns the same tree.
        return List.of(
                map("key", "110000", "id", "110000", "title", "北京市", "hasChildren", true, "children", List.of(
                        map("id", "110100", "title", "北京市", "children", List.of(map("id", "110101", "title", "东城区"),
                                map("id", "110108", "title", "海淀区"))))),
                map("key", "310000", "id", "310000", "title", "上海市", "hasChildren", true, "children", List.of(
                        map("id", "310100", "title", "上海市", "children", List.of(map("id", "310104", "title", "徐汇区"),
                                map("id", "310115", "title", "浦东新区"))))),
                map("key", "440000", "id", "440000", "title", "广东省", "hasChildren", true, "children", List.of(
                        map("id", "440100", "title", "广州市", "children", List.of(map("id", "440106", "title", "天河区"))),
                        map("id", "440300", "title", "深圳市", "children", List.of(map("id", "440305", "title", "南山区"))))),
                map("key", "710000", "id", "710000", "title", "台湾省", "hasChildren", false),
                map("key", "810000", "id", "810000", "title", "香港特别行政区", "hasChildren", true, "children", List.of(
                        map("id", "810100", "title", "香港岛", "children", List.of(map("id", "810101", "title", "中西区"))))));
    }

    // ---- groups and members ----

    private boolean isGroupManager(Org o, String userId) {
        Group g = o.groups.get(o.members.get(userId));
        return g != null && userId.equals(g.managerId);
    }

    private Map<String, Object> groupView(Org o, Group g) {
        return map("groupId", g.groupId, "groupName", g.groupName, "groupType", g.groupType, "orgId", o.orgId,
                "groupManagerName", name(g.managerId), "legalName", o.legalRealName, "createTime", g.createTime,
                "isAllowJoin", "01", "inCommonUse", "00");
    }

    private Object groupList(Req r) {
        Org o = org(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : o.groups.values()) {
            out.add(groupView(o, g));
        }
        return out;
    }

    private Object memberGroups(Req r) {
        Org o = joinedOrg(r);
        String q = r.get("realName", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : o.groups.values()) {
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map.Entry<String, String> e : o.members.entrySet()) {
                if (e.getValue().equals(g.groupId) && name(e.getKey()).contains(q)) {
                    members.add(memberView(o, e.getKey(), r.user()));
                }
            }
            Map<String, Object> v = groupView(o, g);
            v.put("memberList", members);
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> memberView(Org o, String userId, User viewer) {
        User u = s.accounts.user(userId);
        if (u == null || !o.members.containsKey(userId)) {
            throw fail("该成员不在组织中");
        }
        Group g = o.groups.get(o.members.get(userId));
        boolean viewerBoss = isManager(o, viewer.userId);
        boolean self = userId.equals(viewer.userId);
        return map("id", userId, "userId", userId, "orgId", o.orgId, "realName", u.realName, "phone", u.phone,
                "headPortrait", u.headPortrait, "groupId", g.groupId, "groupName", g.groupName,
                "groupManager", userId.equals(g.managerId) ? "01" : "00", "groupManagerName", name(g.managerId),
                "orgManager", userId.equals(o.mainManagerId) ? "01" : "00", "orgLegal", isLegal(o, u) ? "01" : "00",
                "createTime", o.joinTimes.get(userId),
                "canDelete", viewerBoss && !self && !userId.equals(o.mainManagerId) ? "01" : "00",
                "canSetGroupManager", viewerBoss && !userId.equals(g.managerId) ? "01" : "00",
                "canSetOrgManager", viewerBoss && !userId.equals(o.mainManagerId) ? "01" : "00");
    }

    private Object changeOrgManager(Req r) {
        Org o = joinedOrg(r);
        if (!isManager(o, r.user().userId)) {
            throw fail("仅法定代表人或组织管理员可以设置组织管理员");
        }
        String target = r.need("userId");
        if (!o.members.containsKey(target)) {
            throw fail("该成员不在组织中");
        }
        o.mainManagerId = target;
        o.mainManagerExpire = validity();
        s.messages.push(target, "201", "您已成为组织管理员", "您已被设置为" + o.orgName + "的组织管理员。", o.orgId, false);
        return done();
    }

    private Object changeGroupManager(Req r) {
        Org o = joinedOrg(r);
        if (!isManager(o, r.user().userId)) {
            throw fail("仅组织管理员可以设置部门管理员");
        }
        String target = r.need("userId");
        Group g = o.groups.get(r.get("groupId", o.members.get(target)));
        if (g == null || !g.groupId.equals(o.members.get(target))) {
            throw fail("该成员不在此部门中");
        }
        g.managerId = target;
        g.managerExpire = validity();
        s.messages.push(target, "201", "您已成为部门管理员", "您已被设置为" + g.groupName + "的部门管理员。", o.orgId, false);
        return done();
    }

    private Object removeMember(Req r) {
        Org o = joinedOrg(r);
        String target = r.need("userId");
        if (!isManager(o, r.user().userId)) {
            throw fail("仅组织管理员可以移除成员");
        }
        if (target.equals(o.mainManagerId) || target.equals(r.user().userId)) {
            throw fail("不能移除组织管理员");
        }
        leave(o, target);
        s.messages.push(target, "201", "您已被移出组织", "您已被管理员移出" + o.orgName + "。", o.orgId, false);
        return done();
    }

    private void leave(Org o, String userId) {
        Group g = o.groups.get(o.members.remove(userId));
        if (g != null && userId.equals(g.managerId)) {
            g.managerId = null;
        }
    }

    private Object exitOrg(Req r) {
        Org o = joinedOrg(r);
        String me = r.user().userId;
        if (me.equals(o.mainManagerId) && o.members.size() > 1) {
            throw fail("您是组织管理员，请先转让组织管理员后再退出");
        }
        leave(o, me);
        if (me.equals(o.mainManagerId)) {
            o.mainManagerId = null;
        }
        return done();
    }

    // ---- join, change-group, create-group, retrieval and manager applications ----

    private Apply newApply(String kind, Org o, String userId, String groupId) {
        Apply a = new Apply();
        a.id = s.newId();
        a.kind = kind;
        a.orgId = o.orgId;
        a.userId = userId;
        a.groupId = groupId;
        a.review = s.new Review();
        a.review.submit(() -> approve(a));
        applies.add(a);
        return a;
    }

    private Apply latest(Org o, String userId, String kind) {
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply a = applies.get(i);
            if (a.orgId.equals(o.orgId) && a.userId.equals(userId) && a.kind.equals(kind)) {
                return a;
            }
        }
        return null;
    }

    /** The request is granted (by the review or by a manager's task approval). */
    private void approve(Apply a) {
        Org o = orgs.get(a.orgId);
        if (o == null) {
            return;
        }
        Task t = tasks.get(a.taskId);
        if (t != null && "00".equals(t.auditStatus)) {
            t.auditStatus = "01";
            t.auditTime = now();
        }
        switch (a.kind) {
            case "join":
            case "changeGroup":
                if (o.groups.containsKey(a.groupId)) {
                    leave(o, a.userId);
                    addMember(o, a.userId, a.groupId);
                }
                s.messages.push(a.userId, "201", "加入申请已通过", "您已加入" + o.orgName + "。", o.orgId, false);
                break;
            case "createGroup": {
                Group g = new Group();
                g.groupId = a.groupId;
                g.groupName = a.groupName;
                g.groupType = "01";
                g.managerId = a.userId;
                g.managerExpire = validity();
                g.createTime = now();
                o.groups.put(g.groupId, g);
                leave(o, a.userId);
                addMember(o, a.userId, g.groupId);
                s.messages.push(a.userId, "201", "创建部门申请已通过", "您已成为" + g.groupName + "的部门管理员。", o.orgId, false);
                break;
            }
            case "retrieveOrg":
            case "mainManager":
                if (!o.members.containsKey(a.userId)) {
                    addMember(o, a.userId, defaultGroup(o).groupId);
                }
                o.mainManagerId = a.userId;
                o.mainManagerExpire = validity();
                break;
            case "retrieveGroup": {
                Group g = o.groups.get(a.groupId);
                leave(o, a.userId);
                addMember(o, a.userId, g.groupId);
                g.managerId = a.userId;
                g.managerExpire = validity();
                break;
            }
            default:
                break;
        }
    }

    private void refuse(Apply a, String opinion) {
        a.review.status = "02";
        a.review.opinion = opinion;
        a.review.auditTime = now();
    }

    private String auditorFor(Org o, String groupId) {
        Group g = groupId == null ? null : o.groups.get(groupId);
        return g != null && g.managerId != null ? g.managerId : o.mainManagerId;
    }

    private static Map<String, Object> attr(String name, String value, String textType) {
        return map("bizAttribute", name, "bizAttributeValue", value, "textType", textType);
    }

    @SafeVarargs
    private Task newTask(Org o, String applicant, String auditor, String type, String title, String bizId, Map<String, Object>... attrs) {
        Task t = new Task();
        t.waitTaskId = s.newId();
        t.orgId = o.orgId;
        t.applyUserId = applicant;
        t.auditorId = auditor;
        t.taskType = type;
        t.taskTitle = title;
        t.bizId = bizId;
        for (int i = 0; i < attrs.length; i++) {
            attrs[i].put("bizIndex", String.valueOf(i + 1));
            t.taskAttributeList.add(attrs[i]);
        }
        tasks.put(t.waitTaskId, t);
        if (auditor != null) {
            Messages.Message m = s.messages.push(auditor, "202", "您有新的待办", name(applicant) + title + "，请及时处理。", o.orgId, false);
            m.waitTaskId = t.waitTaskId;
            m.bizId = bizId;
        }
        return t;
    }

    private Object joinAsNormal(Req r) {
        Org o = org(r);
        User u = s.accounts.requireCertified(r);
        if (!o.registered()) {
            throw fail("该组织尚未完成注册");
        }
        String groupId = r.get("groupId", defaultGroup(o).groupId);
        Group g = o.groups.get(groupId);
        if (g == null) {
            throw fail("部门不存在");
        }
        boolean member = o.members.containsKey(u.userId);
        if (member && groupId.equals(o.members.get(u.userId))) {
            throw fail("您已在该部门中");
        }
        String kind = member ? "changeGroup" : "join";
        Apply pending = latest(o, u.userId, kind);
        if (pending != null && pending.review.pending()) {
            throw fail("您已提交过申请，请等待审核");
        }
        Apply a = newApply(kind, o, u.userId, groupId);
        a.joinExplain = r.get("joinExplain");
        a.taskId = newTask(o, u.userId, auditorFor(o, groupId), member ? "02" : "01", member ? "申请变更部门" : "申请加入组织", a.id,
                attr("申请人", u.realName, "00"), attr("联系电话", u.phone, "01"), attr("申请部门", g.groupName, "00"),
                attr("申请说明", a.joinExplain, "00")).waitTaskId;
        return done();
    }

    private Object joinAndCreateGroup(Req r) {
        Org o = org(r);
        User u = s.accounts.requireCertified(r);
        String fileId = s.accounts.requireFile(r.get("fileId"), "部门管理员授权书");
        String groupName = r.need("groupName");
        for (Group g : o.groups.values()) {
            if (g.groupName.equals(groupName)) {
                throw fail("部门名称已存在");
            }
        }
        if (!"01".equals(r.get("manualServiceStatus")) && !autoChecksPass) {
            return offerManual(o.orgId, "授权书自动核验未通过，是否提交人工审核？");
        }
        Apply a = newApply("createGroup", o, u.userId, s.newId());
        a.groupName = groupName;
        a.fileId = fileId;
        a.taskId = newTask(o, u.userId, o.mainManagerId, "04", "申请创建部门", a.id, attr("申请人", u.realName, "00"),
                attr("联系电话", u.phone, "01"), attr("部门名称", groupName, "00"),
                attr("授权书", s.accounts.fileUrl(fileId), "02")).waitTaskId;
        return regResult(true, o.orgId, "提交成功，请等待审核");
    }

    private Object joinStatus(Req r) {
        Org o = org(r);
        Apply a = latest(o, r.user().userId, "join");
        if (a == null) {
            a = latest(o, r.user().userId, "createGroup");
        }
        if (a == null) {
            throw fail("没有加入申请");
        }
        String st = a.review.poll();
        String status = "00".equals(st) ? "01" : "01".equals(st) ? "02" : "02".equals(st) ? "03" : "04";
        Group g = o.groups.get(a.groupId);
        String manager = auditorFor(o, a.groupId);
        User mu = s.accounts.user(manager);
        return map("orgId", o.orgId, "orgGroupId", a.groupId, "orgGroupName", g != null ? g.groupName : a.groupName,
                "joinType", "join".equals(a.kind) ? "00" : "01", "joinExplain", a.joinExplain, "createTime", a.createTime,
                "managerName", mu == null ? null : mu.realName, "managerPhone", mu == null ? null : mu.phone,
                "status", status, "msg", "03".equals(status) ? a.review.opinion : "");
    }

    private Object revokeApply(Req r, String kind) {
        Org o = org(r);
        Apply a = latest(o, r.user().userId, kind);
        if ("join".equals(kind) && (a == null || !a.review.pending())) {
            a = latest(o, r.user().userId, "createGroup");
        }
        Review review = a != null ? a.review : reviews.get(kind + ":" + o.orgId + ":" + r.user().userId);
        if (review == null || !review.pending()) {
            throw fail("没有审核中的申请");
        }
        review.revoke();
        if (a != null && tasks.containsKey(a.taskId)) {
            tasks.get(a.taskId).auditStatus = "03";
        }
        return done();
    }

    private Object remind(Req r) {
        Org o = org(r);
        Apply a = latest(o, r.user().userId, "join");
        if (a == null || !a.review.pending()) {
            throw fail("没有审核中的申请");
        }
        s.messages.push(auditorFor(o, a.groupId), "202", "加入申请催办", r.user().realName + "提醒您尽快审核加入申请。", o.orgId, false);
        return done();
    }

    private Object userIdentify(Req r) {
        Org o = org(r);
        String kind = r.get("orgGroupId") != null ? "retrieveGroup" : "retrieveOrg";
        return applyStatus(o, kind, r.user().userId);
    }

    private Object retrieve(Req r, String kind, String groupId) {
        Org o = org(r);
        User u = s.accounts.requireCertified(r);
        if ("retrieveOrg".equals(kind)) {
            if (!r.need("legalIdNumber").equalsIgnoreCase(o.legalIdNumber) || !isLegal(o, u)) {
                throw fail("您不是该组织的法定代表人，无法找回");
            }
        } else if (!o.groups.containsKey(groupId)) {
            throw fail("部门不存在");
        }
        Apply pending = latest(o, u.userId, kind);
        if (pending != null && pending.review.pending()) {
            throw fail("您已提交过申请，请等待审核");
        }
        Apply a = newApply(kind, o, u.userId, groupId);
        a.fileId = s.accounts.requireFile(r.get("fileId"), "找回申请书");
        return regResult(true, o.orgId, "提交成功，请等待审核");
    }

    private Object applyMainManager(Req r) {
        Org o = joinedOrg(r);
        Apply pending = latest(o, r.user().userId, "mainManager");
        if (pending != null && pending.review.pending()) {
            throw fail("您已提交过申请，请等待审核");
        }
        Apply a = newApply("mainManager", o, r.user().userId, o.members.get(r.user().userId));
        a.fileId = s.accounts.requireFile(r.get("fileId"), "组织管理员授权书");
        return BackendServer.common(true, "提交成功，请等待审核");
    }

    // ---- invites ----

    private Object qrInfo(Req r) {
        Org o = joinedOrg(r);
        String qrId = s.scans.newInviteQr(o.orgId, r.user().userId, o.members.get(r.user().userId));
        Map<String, String> invite = new LinkedHashMap<>();
        invite.put("orgId", o.orgId);
        invite.put("inviterUserId", r.user().userId);
        invite.put("groupId", o.members.get(r.user().userId));
        invites.put(qrId, invite);
        String link = "https://portal.example/invite?qrId=" + qrId;
        return map("qrInfo", link, "shareLink", link);
    }

    /** An invite link sent by SMS to a phone number from the member's contacts. */
    private Object smsInvite(Req r) {
        Org o = joinedOrg(r);
        String phone = r.need("phone").replaceAll("[\\s-]", "");
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        String qrId = s.scans.newInviteQr(o.orgId, r.user().userId, o.members.get(r.user().userId));
        Map<String, String> invite = new LinkedHashMap<>();
        invite.put("orgId", o.orgId);
        invite.put("inviterUserId", r.user().userId);
        invite.put("groupId", o.members.get(r.user().userId));
        invite.put("phone", phone);
        invites.put(qrId, invite);
        // The stub sends no SMS; the text with the invite link is only printed to standard output,
        // while the invite itself is stored as for a QR invite.
        System.out.println("SMS to 86 " + phone + ": " + r.user().realName + "邀请您加入" + o.orgName
                + " https://portal.example/invite?qrId=" + qrId);
        return done();
    }

    Map<String, String> invite(String qrId) {
        Map<String, String> i = invites.get(qrId);
        if (i == null) {
            throw fail("邀请二维码已失效");
        }
        return i;
    }

    /** OrgReceiveInviteInfoBean: the invite as the scanning user sees it. */
    Map<String, Object> inviteView(Map<String, String> i, User u) {
        Org o = orgs.get(i.get("orgId"));
        String inviter = i.get("inviterUserId");
        Group ig = o.groups.get(i.get("groupId"));
        String myGroup = o.members.get(u.userId);
        Group ug = myGroup == null ? null : o.groups.get(myGroup);
        return map("orgId", o.orgId, "orgName", o.orgName, "orgCode", o.orgCode, "inviterUserId", inviter,
                "inviterUserName", name(inviter), "inviterOrgGroupId", ig == null ? null : ig.groupId,
                "inviterOrgGroupName", ig == null ? null : ig.groupName,
                "inviterGroupManagerName", ig == null ? null : name(ig.managerId),
                "inviterIsOrgLegal", isLegal(o, s.accounts.user(inviter)) ? "01" : "00",
                "inviterIsOrgManager", inviter.equals(o.mainManagerId) ? "01" : "00",
                "inviterIsGroupManager", ig != null && inviter.equals(ig.managerId) ? "01" : "00",
                "userIsOrgMember", myGroup != null ? "01" : "00", "userOrgGroupId", myGroup,
                "userOrgGroupName", ug == null ? null : ug.groupName, "userIsOrgLegal", isLegal(o, u) ? "01" : "00",
                "userIsOrgManager", u.userId.equals(o.mainManagerId) ? "01" : "00",
                "userIsGroupManager", ug != null && u.userId.equals(ug.managerId) ? "01" : "00");
    }

    private Object joinByInvite(Req r) {
        Org o = org(r);
        User u = s.accounts.requireCertified(r);
        String inviter = r.need("inviterUserId");
        if (!o.members.containsKey(inviter)) {
            throw fail("邀请人已不在该组织中");
        }
        String groupId = r.get("orgGroupId", o.members.get(inviter));
        boolean member = o.members.containsKey(u.userId);
        Apply a = newApply(member ? "changeGroup" : "join", o, u.userId, groupId);
        a.joinExplain = name(inviter) + "邀请加入";
        a.taskId = newTask(o, u.userId, auditorFor(o, groupId), member ? "02" : "01", member ? "申请变更部门" : "申请加入组织", a.id,
                attr("申请人", u.realName, "00"), attr("联系电话", u.phone, "01"), attr("邀请人", name(inviter), "00"))
                .waitTaskId;
        return done();
    }

    // ---- pending tasks ----

    private List<Task> pendingTasks(String userId, String orgId) {
        List<Task> out = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (userId.equals(t.auditorId) && "00".equals(t.auditStatus) && (orgId == null || orgId.equals(t.orgId))) {
                out.add(t);
            }
        }
        return out;
    }

    private Object listTasks(Req r) {
        Org o = joinedOrg(r);
        boolean pending = "00".equals(r.get("auditStatus", "00"));
        List<Task> out = new ArrayList<>();
        for (Task t : tasks.values()) {
            boolean mine = r.user().userId.equals(t.auditorId) || isManager(o, r.user().userId);
            if (t.orgId.equals(o.orgId) && mine && pending == "00".equals(t.auditStatus)) {
                out.add(0, t);
            }
        }
        return page(out, r);
    }

    private Task task(Req r) {
        Task t = tasks.get(r.need("waitTaskId"));
        if (t == null) {
            throw fail("待办不存在");
        }
        Org o = orgs.get(t.orgId);
        if (!r.user().userId.equals(t.auditorId) && !isManager(o, r.user().userId)) {
            throw fail("您无权处理该待办");
        }
        return t;
    }

    private Object auditTask(Req r) {
        Task t = task(r);
        if (!"00".equals(t.auditStatus)) {
            throw fail("该待办已处理");
        }
        Map<String, Object> expired = expiredAuth(orgs.get(t.orgId), r.user().userId);
        if (expired != null) {
            return expired;
        }
        boolean agree = "01".equals(r.need("auditStatus"));
        t.auditStatus = agree ? "01" : "02";
        t.auditTime = now();
        t.auditOpinion = agree ? "同意" : "拒绝";
        SealAuth sa = sealAuths.get(t.bizId);
        if (sa != null) {
            sa.review.revoke();
            sa.auditStatus = t.auditStatus;
            sa.auditUser = r.user().realName;
            sa.auditTime = t.auditTime;
        } else {
            for (Apply a : applies) {
                if (a.id.equals(t.bizId) && a.review.pending()) {
                    if (agree) {
                        a.review.revoke();
                        a.review.status = "01";
                        a.review.auditor = r.user().realName;
                        approve(a);
                    } else {
                        refuse(a, "管理员拒绝了您的申请");
                        s.messages.push(a.userId, "201", "申请未通过", "管理员拒绝了您的" + t.taskTitle.replace("申请", "") + "申请。", t.orgId, false);
                    }
                }
            }
        }
        return authOk();
    }

    private Object revokeTask(Req r) {
        Task t = task(r);
        if (!"01".equals(t.auditStatus)) {
            throw fail("只能收回已同意的待办");
        }
        SealAuth sa = sealAuths.get(t.bizId);
        if (sa == null) {
            throw fail("只能撤回已同意的用章授权"); // the confirm speaks of an authorisation alone
        }
        sa.auditStatus = "04";
        sa.revokeUserName = r.user().realName;
        sa.revokeTime = now();
        t.auditStatus = "03";
        return authOk();
    }

    // ---- seal-use authorisations ----

    private Object sealAndScene(Req r) {
        Org o = joinedOrg(r);
        boolean legal = "01".equals(r.get("authSceneType"));
        List<Map<String, Object>> seals = new ArrayList<>();
        for (Map<String, Object> seal : o.seals) {
            if (legal == "01".equals(seal.get("sealType"))) {
                seals.add(seal);
            }
        }
        List<Map<String, Object>> biz = new ArrayList<>();
        for (String[] b : BIZ_TYPES) {
            biz.add(map("code", "seal_biz_type", "dictKey", b[0], "dictValue", b[1]));
        }
        Map<String, Object> times = authTimes(o, r.user().userId);
        return map("auditUserId", o.mainManagerId, "auditUserName", name(o.mainManagerId),
                "ccUserName", o.legalRealName, "expireTime", times.get("managerExpireTime"), "bizList", biz, "sealList", seals);
    }

    private Object applySealAuth(Req r, String scene) {
        Org o = joinedOrg(r);
        User u = r.user();
        Map<String, Object> expired = expiredAuth(o, u.userId);
        if (expired != null) {
            return expired;
        }
        String sealId = r.need("sealId");
        Map<String, Object> seal = null;
        for (Map<String, Object> x : o.seals) {
            if (sealId.equals(x.get("sealId"))) {
                seal = x;
            }
        }
        if (seal == null) {
            throw fail("印章不存在");
        }
        SealAuth a = new SealAuth();
        a.id = s.newId();
        a.orgId = o.orgId;
        a.userId = u.userId;
        a.platformCode = r.need("platformCode");
        a.platformName = s.certs.platformName(a.platformCode);
        a.sealId = sealId;
        a.bizType = r.need("bizType");
        for (String[] b : BIZ_TYPES) {
            a.bizTypeName = b[0].equals(a.bizType) ? b[1] : a.bizTypeName;
        }
        a.startTime = r.need("startTime");
        a.endTime = r.need("endTime");
        a.applyReason = r.get("applyReason");
        a.authSceneType = scene;
        a.review = s.new Review();
        sealAuths.put(a.id, a);
        if (u.userId.equals(o.mainManagerId)) {
            a.auditStatus = "01";
            a.auditUser = u.realName;
            a.auditTime = now();
        } else {
            a.taskId = newTask(o, u.userId, o.mainManagerId, "03", "申请印章使用授权", a.id, attr("申请人", u.realName, "00"),
                    attr("联系电话", u.phone, "01"), attr("使用平台", a.platformName, "00"), attr("业务场景", a.bizTypeName, "00"),
                    attr("授权期限", a.startTime + " 至 " + a.endTime, "00"), attr("申请印章", (String) seal.get("sealName"), "03"))
                    .waitTaskId;
            a.review.submit(() -> {
                a.auditStatus = "01";
                a.auditUser = name(o.mainManagerId);
                a.auditTime = now();
                Task t = tasks.get(a.taskId);
                if (t != null) {
                    t.auditStatus = "01";
                    t.auditTime = a.auditTime;
                }
            });
        }
        return authOk();
    }

    private Object sealAuthList(Req r, boolean mine) {
        Org o = joinedOrg(r);
        String valid = r.get("validStatus");
        String status = r.get("auditStatusValue");
        String scene = r.get("authSceneType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (SealAuth a : sealAuths.values()) {
            if (!a.orgId.equals(o.orgId) || mine && !a.userId.equals(r.user().userId)
                    || scene != null && !scene.equals(a.authSceneType)) {
                continue;
            }
            if (mine && "00".equals(a.auditStatus) && a.review.pending() && "02".equals(a.review.poll())) {
                a.auditStatus = "02";
                a.auditUser = name(o.mainManagerId);
            }
            boolean isValid = ("00".equals(a.auditStatus) || "01".equals(a.auditStatus)) && a.endTime.compareTo(date(System.currentTimeMillis())) >= 0;
            // a manager's take-back ("04") is listed with the applicant's own withdrawals, under 已撤回 ("03")
            if (valid != null && valid.equals("01") != isValid || status != null && !status.equals("04".equals(a.auditStatus) ? "03" : a.auditStatus)) {
                continue;
            }
            User u = s.accounts.user(a.userId);
            Map<String, Object> seal = null;
            for (Map<String, Object> x : o.seals) {
                seal = a.sealId.equals(x.get("sealId")) ? x : seal;
            }
            out.add(0, map("id", a.id, "orgId", a.orgId, "orgGroupId", o.members.get(a.userId), "userId", a.userId,
                    "applyUser", u == null ? "" : u.realName, "applyUserPhone", u == null ? "" : u.phone,
                    "platformCode", a.platformCode, "platformName", a.platformName, "sealId", a.sealId,
                    "sealTypeName", seal == null ? null : seal.get("sealTypeDesc"), "sealList", sealViews(o, a.sealId),
                    "bizType", a.bizType, "bizTypeName", a.bizTypeName, "startTime", a.startTime, "endTime", a.endTime,
                    "applyReason", a.applyReason, "auditStatus", a.auditStatus, "auditUser", a.auditUser,
                    "auditTime", a.auditTime, "revokeUserName", a.revokeUserName, "revokeTime", a.revokeTime,
                    "createTime", a.createTime));
        }
        return page(out, r);
    }

    private List<Map<String, Object>> sealViews(Org o, String sealId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : o.seals) {
            if (sealId.equals(x.get("sealId"))) {
                out.add(map("sealName", x.get("sealName"), "sealType", x.get("sealType"), "sealUrl", x.get("sealImageUrl")));
            }
        }
        return out;
    }

    private Object revokeSealAuth(Req r) {
        SealAuth a = sealAuths.get(r.need("authId"));
        if (a == null || !a.userId.equals(r.user().userId)) {
            throw fail("授权申请不存在");
        }
        if (!"00".equals(a.auditStatus)) {
            throw fail("只能撤销审核中的申请");
        }
        a.review.revoke();
        a.auditStatus = "03";
        Task t = tasks.get(a.taskId);
        if (t != null) {
            t.auditStatus = "03";
        }
        return done();
    }

    private Object takeBackSealAuth(Req r) {
        SealAuth a = sealAuths.get(r.need("authId"));
        if (a == null) {
            throw fail("授权申请不存在");
        }
        Org o = orgs.get(a.orgId);
        if (!isManager(o, r.user().userId)) {
            throw fail("仅组织管理员可以收回授权");
        }
        Map<String, Object> expired = expiredAuth(o, r.user().userId);
        if (expired != null) {
            return expired;
        }
        if (!"01".equals(a.auditStatus)) {
            throw fail("只能收回已生效的授权");
        }
        a.auditStatus = "04";
        a.revokeUserName = r.user().realName;
        a.revokeTime = now();
        return authOk();
    }

    /** Whether the user may use a seal of this org on this platform (main manager, or a valid authorisation). */
    boolean sealUsable(Org o, String userId, String platformCode) {
        if (o.seals.isEmpty()) {
            return false;
        }
        if (userId.equals(o.mainManagerId)) {
            return true;
        }
        String today = date(System.currentTimeMillis());
        for (SealAuth a : sealAuths.values()) {
            if (a.orgId.equals(o.orgId) && a.userId.equals(userId) && "01".equals(a.auditStatus)
                    && platformCode.equals(a.platformCode) && a.endTime.compareTo(today) >= 0) {
                return true;
            }
        }
        return false;
    }
}
