// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.facebook.appevents.internal;

import java.io.File;

public class h_2 {
    public interface a_2 {
        void e(File file);
    }
}
