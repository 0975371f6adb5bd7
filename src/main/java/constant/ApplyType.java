package constant;

/**
 * Kinds of authorisation an organisation member applies for (the scene the apply status and the
 * authorisation letter screens are opened for), and the codes of an AuthExpiredResult that say
 * which authorisation has run out.
 */
public final class ApplyType {

    /** A group manager's authorisation. */
    public static final String MANAGER = "00";

    /** The main manager's authorisation. */
    public static final String MAIN_MANAGER = "01";

    /** The authorisation to use the legal representative's seal. */
    public static final String LEGAL_SEAL = "02";

    public static final String MANAGER_APPLY = MANAGER;

    public static final String MAIN_MANAGER_APPLY = MAIN_MANAGER;

    public static final String LEGAL_SEAL_APPLY = LEGAL_SEAL;

    /** AuthExpiredResult code: the manager authorisation has run out. */
    public static final String MANAGER_EXPIRED_CODE = "01";

    /** AuthExpiredResult code: the legal seal authorisation has run out. */
    public static final String LEGAL_SEAL_EXPIRED_CODE = "02";

    private ApplyType() {
    }
}
