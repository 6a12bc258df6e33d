package app.bridge2;

public enum VerificationOwner {
    // Owner is the application's native code.
    NATIVE("native"),
    // Owner is the provided html/js resource.
    JAVASCRIPT("javascript"),
    // No verification script owner.
    NONE("none");

    public final String key;

    VerificationOwner(String key) {
        this.key = key;
    }

    /**
     * Returns the lowercase key, e.g. JAVASCRIPT prints as "javascript".
     */
    @Override
    public final String toString() {
        return this.key;
    }
}
