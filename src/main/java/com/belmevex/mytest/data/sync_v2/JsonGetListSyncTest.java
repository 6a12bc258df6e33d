/*
 * Reads a response whose "Sync" key holds a list of test sync records.
 */
package com.belmevex.mytest.data.sync_v2;

import java.util.ArrayList;

public class JsonGetListSyncTest {
    private ArrayList<JsonResultPostSyncTest.User> Sync;

    public ArrayList<JsonResultPostSyncTest.User> getUser() {
        return Sync;
    }
}
