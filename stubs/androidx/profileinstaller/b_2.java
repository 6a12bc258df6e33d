// Stand-in for a class of androidx.profileinstaller under the R8 name the app's lambda group uses
// (the library is not on the class path), with only the members the tree uses: b takes a result
// code and its data.
package androidx.profileinstaller;

import java.io.Serializable;

public class b_2 {
    public Callback b;

    public interface Callback {
        void a(int code, Serializable data);
    }
}
