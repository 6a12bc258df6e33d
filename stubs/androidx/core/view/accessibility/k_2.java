// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package androidx.core.view.accessibility;

import android.view.View;

public interface k_2 {
    boolean f(View view);
}
