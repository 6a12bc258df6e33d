// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public interface H_2 {
    File b();

    String c();
}
