// Stand-in for Unity Ads' ClientProperties (com.unity3d.ads:unity-ads, served by no registry
// here), with only the members the app calls: it holds the application context given to it.
package com.unity3d.services.core.properties;

import android.app.Application;
import android.content.Context;

public class ClientProperties {
    private static Context applicationContext;
    private static Application application;

    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
        if (applicationContext == null && app != null) {
            applicationContext = app.getApplicationContext();
        }
    }
}
