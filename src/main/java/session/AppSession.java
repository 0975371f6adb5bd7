package session;

/**
 * What this process was started for: a link that carries an invitation (qrId) is kept here until
 * the main screen opens it.
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    private boolean invitePending;
    private String inviteId;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public void setExternalLaunch(boolean externalLaunch) {
        setInvitePending(externalLaunch);
    }

    public void setInvitePending(boolean invitePending) {
        this.invitePending = invitePending;
    }

    public boolean isInvitePending() {
        return invitePending;
    }

    public void setQrId(String qrId) {
        this.inviteId = qrId;
    }

    public String getInviteId() {
        return inviteId;
    }
}
