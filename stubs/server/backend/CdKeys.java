/* Part of the backend stand-in: CD keys (exchange tickets). A few unused tickets are seeded at
 * start; redeeming one marks it used, grants its certificate package and adds a record. */
package backend;

import backend.BackendServer.Req;
import backend.Orgs.Org;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.DAY;
import static backend.BackendServer.date;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.page;

public final class CdKeys {

    /** A ticket; the non-transient fields are the JSON of the app's ExchangeInfoBean. */
    static final class Ticket {
        String id;
        String ticketCode;
        String ticketName;
        String ticketType = "01";
        String ticketStatus = "00";
        String ticketAmount;
        String caType;
        String platformCode;
        String platformName;
        String platformUseType = "01";
        String payTerm;
        String timeUnit = "天";
        String validityTermEndTime;
        String createTime;
        String orgName;
        String userName;
        String orderSn;
        transient String usedBy;
        transient int days;
    }

    private final BackendServer s;
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();

    CdKeys(BackendServer s) {
        this.s = s;
        seed("ZTB2024PERSON01", "个人证书1年兑换券", "00", "P001", 365, "100.00");
        seed("ZTB2024PERSON02", "个人证书90天兑换券", "00", "P002", 90, "30.00");
        seed("ZTB2024ORG00001", "机构证书1年兑换券", "01", "P001", 365, "300.00");
        seed("ZTB2024ORG00002", "机构证书1年兑换券", "01", "P003", 365, "300.00");
        s.post("sample-appserver/ticket/getTicketDetailByCode", r -> usable(byCode(r.need("ticketCode"))));
        s.post("sample-appserver/ticket/createCaPayOrderByTicket", this::redeem);
        s.post("sample-appserver/ticket/listTicketUsedRecord", r -> {
            List<Ticket> out = new ArrayList<>();
            for (Ticket t : tickets.values()) {
                if (r.user().userId.equals(t.usedBy)) {
                    out.add(0, t);
                }
            }
            return page(out, r);
        });
    }

    // ---- test hooks ----

    /** The codes of the tickets not yet used. */
    public List<String> unusedCodes() {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (Ticket t : tickets.values()) {
                if (t.usedBy == null) {
                    out.add(t.ticketCode);
                }
            }
            return out;
        }
    }

    private void seed(String code, String name, String caType, String platform, int days, String amount) {
        Ticket t = new Ticket();
        t.id = s.newId();
        t.ticketCode = code;
        t.ticketName = name;
        t.caType = caType;
        t.platformCode = platform;
        t.platformName = s.certs.platformName(platform);
        t.days = days;
        t.payTerm = String.valueOf(days);
        t.ticketAmount = amount;
        t.validityTermEndTime = date(System.currentTimeMillis() + 180 * DAY);
        tickets.put(t.id, t);
    }

    private Ticket byCode(String code) {
        // the code as stored: the app removes the spaces its input adds and upper-cases it
        for (Ticket t : tickets.values()) {
            if (t.ticketCode.equals(code)) {
                return t;
            }
        }
        throw fail("兑换码不存在，请核对后重新输入");
    }

    private Ticket usable(Ticket t) {
        if (t.usedBy != null) {
            throw fail("该兑换码已被使用");
        }
        if (t.validityTermEndTime.compareTo(date(System.currentTimeMillis())) < 0) {
            throw fail("该兑换码已过期");
        }
        return t;
    }

    private Object redeem(Req r) {
        Accounts.User u = s.accounts.requireCertified(r);
        Ticket t = tickets.get(r.need("ticketId"));
        if (t == null) {
            throw fail("兑换码不存在");
        }
        usable(t);
        String orgId = null;
        if ("01".equals(t.caType)) {
            Org o = s.orgs.orgOrNull(r.need("orgId"));
            if (o == null || !s.orgs.isMember(o, u.userId)) {
                throw fail("请选择您已加入的组织");
            }
            orgId = o.orgId;
            t.orgName = o.orgName;
        }
        Certs.Order order = s.certs.grant(u, orgId, t.caType, t.platformCode, t.ticketName, t.days, t.ticketCode);
        t.usedBy = u.userId;
        t.userName = u.realName;
        t.ticketStatus = "01";
        t.createTime = now();
        t.orderSn = order.orderSn;
        return done();
    }
}
