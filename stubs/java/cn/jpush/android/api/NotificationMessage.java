/* Stand-in for the not-served JPush SDK (cn.jpush.android): only the members this app calls. */
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A notification as the push service hands it to the app's receiver. notificationExtras is the
 * JSON text of the extra fields sent with the push.
 */
public class NotificationMessage implements Serializable {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
