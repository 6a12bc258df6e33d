// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package h4;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** Weight keys of the model file mapped to the names the model uses; this stand-in renames none. */
    public static final Map<String, String> m = new HashMap<>();
    public final Map<String, a_2> weights;

    public b_2(Map<String, a_2> weights) {
        this.weights = weights;
    }
}
