package constant;

/**
 * The kinds of manager authorisation an update or review is about (the fromType of the update
 * screens and the scene of the status query), the codes an AuthExpiredResult carries for them,
 * and the entry points of the join and retrieve flows. Several names stand for one value.
 */
public final class ApplyType {

    private ApplyType() {
    }

    /** The main (organisation) manager's authorisation letter. */
    public static final String MAIN_MANAGER = "01";
    /** The legal representative seal's authorisation letter. */
    public static final String LEGAL_SEAL = "02";
    /** A group manager's authorisation letter. */
    public static final String MANAGER = "03";

    public static final String FROM_ORG = MAIN_MANAGER;
    public static final String ORG = MAIN_MANAGER;
    public static final String TYPE_FIRST = MAIN_MANAGER;
    public static final String MAIN_MANAGER_APPLY = MAIN_MANAGER;
    public static final String APPLY_TYPE_PRIMARY = MAIN_MANAGER;
    public static final String UPDATE = MAIN_MANAGER;
    public static final String TYPE_5 = MAIN_MANAGER;
    public static final String DEFAULT = MAIN_MANAGER;
    public static final String FROM_OTHER = MAIN_MANAGER;
    public static final String TYPE_THIRD = MAIN_MANAGER;
    public static final String APPLY_TYPE_DEFAULT = MAIN_MANAGER;
    public static final String DEFAULT_FROM_TYPE = MAIN_MANAGER;

    public static final String SEAL_TRUST = LEGAL_SEAL;
    public static final String LEGAL_SEAL_APPLY = LEGAL_SEAL;
    public static final String REAUTH = LEGAL_SEAL;
    public static final String TYPE_3 = LEGAL_SEAL;
    public static final String OTHER_FROM_TYPE = LEGAL_SEAL;

    public static final String GROUP_MANAGER = MANAGER;
    public static final String FROM_GROUP = MANAGER;
    public static final String GROUP = MANAGER;
    public static final String ORG_GROUP = MANAGER;
    public static final String WAIT_TASK = MANAGER;
    public static final String TYPE_SECOND = MANAGER;
    public static final String MANAGER_APPLY = MANAGER;
    public static final String APPLY_TYPE_SECONDARY = MANAGER;
    public static final String RENEW = MANAGER;
    public static final String TYPE_4 = MANAGER;
    public static final String ALT_FROM_TYPE = MANAGER;

    /** AuthExpiredResult codes: which authorisation has run out ("00" = none). */
    public static final String ORG_AUTH_EXPIRED = MAIN_MANAGER;
    public static final String CODE_ORG_EXPIRED = ORG_AUTH_EXPIRED;
    public static final String CODE_FIRST = ORG_AUTH_EXPIRED;
    public static final String EXPIRED_CODE_PRIMARY = ORG_AUTH_EXPIRED;
    public static final String LEGAL_SEAL_EXPIRED_CODE = LEGAL_SEAL;
    public static final String REAUTH_CODE = LEGAL_SEAL_EXPIRED_CODE;
    public static final String TYPE_2 = LEGAL_SEAL_EXPIRED_CODE;
    public static final String GROUP_AUTH_EXPIRED = MANAGER;
    public static final String CODE_GROUP_EXPIRED = GROUP_AUTH_EXPIRED;
    public static final String CODE_SECOND = GROUP_AUTH_EXPIRED;
    public static final String MANAGER_EXPIRED_CODE = GROUP_AUTH_EXPIRED;
    public static final String EXPIRED_CODE_SECONDARY = GROUP_AUTH_EXPIRED;
    public static final String RENEW_CODE = GROUP_AUTH_EXPIRED;
    public static final String TYPE_1 = GROUP_AUTH_EXPIRED;

    /** Push types of the authorisation reminders (300 main manager, 301 group manager, 302 legal seal). */
    public static final String ALT_PUSH_TYPE = "301";
    public static final String OTHER_PUSH_TYPE = "302";

    /** A join review reached from the join screen, or from a retrieval. */
    public static final String from_join = "join";
    public static final String from_get_back = "getBack";
    /** The manager whose loss a join review reports. */
    public static final String MAIN_MANAGER_LOST = MAIN_MANAGER;
    public static final String GROUP_MANAGER_LOST = MANAGER;
}
