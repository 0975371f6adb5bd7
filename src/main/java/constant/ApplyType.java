package constant;

/**
 * The kinds of manager authorisation, as the server names them in identifiers, scenes and
 * certificate types ("00" group manager, "01" org main manager, "02" legal-representative seal),
 * and the codes an AuthExpiredResult carries when one of them has expired. The many names are the
 * spellings the screens use for the same few values.
 */
public final class ApplyType {

    private ApplyType() {
    }

    /** Authorisation kinds; also the "fromType" of the renewal and retrieval screens. */
    public static final String MANAGER = "00";
    public static final String MAIN_MANAGER = "01";
    public static final String LEGAL_SEAL = "02";

    /** AuthExpiredResult codes: the main manager's, the legal seal's or a group manager's authorisation expired. */
    public static final String ORG_AUTH_EXPIRED = "01";
    public static final String LEGAL_SEAL_EXPIRED_CODE = "02";
    public static final String GROUP_AUTH_EXPIRED = "03";

    public static final String GROUP_MANAGER = MANAGER;
    public static final String ORG_GROUP = MANAGER;
    public static final String GROUP = MANAGER;
    public static final String FROM_GROUP = MANAGER;
    public static final String GROUP_MANAGER_LOST = MANAGER;
    public static final String from_join = MANAGER;
    public static final String MANAGER_APPLY = MANAGER;
    public static final String WAIT_TASK = MANAGER;
    public static final String DEFAULT_FROM_TYPE = MANAGER;

    public static final String ORG = MAIN_MANAGER;
    public static final String FROM_ORG = MAIN_MANAGER;
    public static final String MAIN_MANAGER_LOST = MAIN_MANAGER;
    public static final String from_get_back = MAIN_MANAGER;
    public static final String MAIN_MANAGER_APPLY = MAIN_MANAGER;
    public static final String ALT_FROM_TYPE = MAIN_MANAGER;

    public static final String FROM_OTHER = LEGAL_SEAL;
    public static final String DEFAULT = LEGAL_SEAL;
    public static final String LEGAL_SEAL_APPLY = LEGAL_SEAL;
    public static final String SEAL_TRUST = LEGAL_SEAL;
    public static final String OTHER_FROM_TYPE = LEGAL_SEAL;

    public static final String CODE_ORG_EXPIRED = ORG_AUTH_EXPIRED;
    public static final String CODE_GROUP_EXPIRED = GROUP_AUTH_EXPIRED;
    public static final String MANAGER_EXPIRED_CODE = GROUP_AUTH_EXPIRED;

    /** Pushes 300 to 302 ask to renew an authorisation: 300 a group manager's, 301 the main manager's, 302 the legal seal's. */
    public static final String ALT_PUSH_TYPE = "301";
    public static final String OTHER_PUSH_TYPE = "302";

    /** Code and renewal kind pairs as the review, seal and scan screens spell them. */
    public static final String CODE_FIRST = GROUP_AUTH_EXPIRED;
    public static final String TYPE_FIRST = MANAGER;
    public static final String CODE_SECOND = LEGAL_SEAL_EXPIRED_CODE;
    public static final String TYPE_SECOND = LEGAL_SEAL;
    public static final String TYPE_THIRD = MAIN_MANAGER;

    public static final String EXPIRED_CODE_PRIMARY = ORG_AUTH_EXPIRED;
    public static final String APPLY_TYPE_PRIMARY = MAIN_MANAGER;
    public static final String EXPIRED_CODE_SECONDARY = GROUP_AUTH_EXPIRED;
    public static final String APPLY_TYPE_SECONDARY = MANAGER;
    public static final String APPLY_TYPE_DEFAULT = LEGAL_SEAL;

    public static final String RENEW_CODE = GROUP_AUTH_EXPIRED;
    public static final String RENEW = MANAGER;
    public static final String REAUTH_CODE = LEGAL_SEAL_EXPIRED_CODE;
    public static final String REAUTH = LEGAL_SEAL;
    public static final String UPDATE = MAIN_MANAGER;

    public static final String TYPE_1 = GROUP_AUTH_EXPIRED;
    public static final String TYPE_4 = MANAGER;
    public static final String TYPE_2 = LEGAL_SEAL_EXPIRED_CODE;
    public static final String TYPE_3 = LEGAL_SEAL;
    public static final String TYPE_5 = MAIN_MANAGER;
}
