// Stand-in (R8 name of the SDK's SourceApplicationInfo): the calling application's package and whether
// it opened the app by an app link.
package com.facebook.appevents.internal;

public final class m_2 {
    public final String a;
    public final boolean b;

    public m_2(String callingApplicationPackage, boolean openedByAppLink) {
        a = callingApplicationPackage;
        b = openedByAppLink;
    }
}
