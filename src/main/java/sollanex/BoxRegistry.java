package sollanex;

import java.util.HashMap;

/**
 * The box types known to the parser, by their 4-character type. The boxes only read it.
 */
public final class BoxRegistry {
    public static final HashMap types = new HashMap();

    private BoxRegistry() {
    }
}
