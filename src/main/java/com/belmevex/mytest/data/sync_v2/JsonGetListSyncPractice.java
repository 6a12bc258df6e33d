/*
 * Reads a response whose "Sync" key holds a list of practice sync records.
 */
package com.belmevex.mytest.data.sync_v2;

import java.util.ArrayList;

public class JsonGetListSyncPractice {
    private ArrayList<JsonResultPostSyncPractice.User> Sync;

    public ArrayList<JsonResultPostSyncPractice.User> getUser() {
        return Sync;
    }
}
