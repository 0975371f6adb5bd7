/* Part of the backend stand-in: the users' message box (notices the other areas push when something
 * happens to the user), read marks and unread counts, and the activity skin. */
package backend;

import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;
import static backend.BackendServer.page;

public final class Messages {

    /** One message; the non-transient fields are the JSON of the app's MessageListBean. */
    static final class Message {
        String msgId;
        String userId;
        String msgTitle;
        String msgContent;
        String msgType;
        String noticeType;
        String jumpType;
        String orgId;
        String webUrl;
        String serviceInfo;
        String bizId;
        String waitTaskId;
        String readType = "00";
        String createTime;
        transient boolean major;
        transient Map<String, Object> purchaseInfo;
    }

    private final BackendServer s;
    private final List<Message> messages = new ArrayList<>();
    private boolean skinActive;

    Messages(BackendServer s) {
        this.s = s;
        s.post("ztb-appserver/task/listMajorMsg", r -> {
            List<Message> out = new ArrayList<>();
            for (Message m : mine(r)) {
                if (m.major && out.size() < 5) {
                    out.add(m);
                }
            }
            return out;
        });
        s.post("ztb-appserver/task/listMsg", r -> page(mine(r), r));
        s.post("ztb-appserver/task/getMsgUnreadNum", r -> {
            int unread = 0;
            for (Message m : mine(r)) {
                unread += "00".equals(m.readType) ? 1 : 0;
            }
            return map("messageUnreadNum", unread);
        });
        s.post("ztb-appserver/task/msgReadSet", r -> {
            find(r).readType = "01";
            return done();
        });
        s.post("ztb-appserver/task/msgOneClickReadSet", r -> {
            for (Message m : mine(r)) {
                m.readType = "01";
            }
            return done();
        });
        s.post("ztb-appserver/task/getPurchaseInfoByMsg", r -> {
            Message m = find(r);
            if (m.purchaseInfo == null) {
                throw fail("该消息没有购买信息");
            }
            return m.purchaseInfo;
        });
        // activityType "00" is the grey memorial-day skin; the app parses the times as date and time.
        s.open("ztb-appserver/common/getActivitySkin", r -> map("active", skinActive ? "01" : "00",
                "activityType", "00", "startTime", BackendServer.dateTime(System.currentTimeMillis() - BackendServer.DAY),
                "endTime", BackendServer.dateTime(System.currentTimeMillis() + BackendServer.DAY)));
    }

    // ---- test hooks ----

    /** Turns the memorial-day grey skin on or off (off by default). */
    public void setSkinActive(boolean active) {
        synchronized (s) {
            skinActive = active;
        }
    }

    /** A system notice to one user (e.g. a back-office announcement); returns the message id. */
    public String sendNotice(String userId, String title, String content, String webUrl) {
        synchronized (s) {
            Message m = push(userId, webUrl == null ? "102" : "999", title, content, null, true);
            m.webUrl = webUrl;
            return m.msgId;
        }
    }

    // ---- shared with the other areas ----

    /** Adds a message to a user's box; jumpType is the app's push type (100, 201, 202, 600, ...). */
    Message push(String userId, String jumpType, String title, String content, String orgId, boolean major) {
        Message m = new Message();
        m.msgId = s.newId();
        m.userId = userId;
        m.msgTitle = title;
        m.msgContent = content;
        m.jumpType = jumpType;
        m.msgType = jumpType.startsWith("1") ? "01" : "02";
        m.noticeType = major ? "01" : "02";
        m.orgId = orgId;
        m.major = major;
        m.createTime = now();
        messages.add(0, m);
        return m;
    }

    private List<Message> mine(Req r) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.userId.equals(r.user().userId)) {
                out.add(m);
            }
        }
        return out;
    }

    private Message find(Req r) {
        String id = r.need("msgId");
        for (Message m : mine(r)) {
            if (m.msgId.equals(id)) {
                return m;
            }
        }
        throw fail("消息不存在");
    }
}
