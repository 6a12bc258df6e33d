package billing;

/**
 * The purchase inspector the app's lambda group starts. Billing is not served here, so there is
 * nothing to inspect and start() does nothing.
 */
public final class Inspector {
    public static final Inspector instance = new Inspector();

    private Inspector() {
    }

    public void start() {
    }
}
