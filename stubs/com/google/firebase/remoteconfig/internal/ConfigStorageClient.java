// Stand-in for Firebase Remote Config's ConfigStorageClient (com.google.firebase:firebase-config,
// served by no registry here): the file a config container is kept in, under the R8 field names
// the app's code reads (a = context, b = file name in the app's files directory).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context a;
    public final String b;

    public ConfigStorageClient(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
