/*
 * Wraps a list of exam sync users, using the nested User type from JsonResultPostSyncTest as its
 * element type; the list is null until setUser is called.
 */
package com.belmevex.mytest.model.sync_v2;

import java.util.ArrayList;

public class JsonGetListSyncTest {

  private ArrayList<JsonResultPostSyncTest.User> User;

  public ArrayList<JsonResultPostSyncTest.User> getUser() {
    return User;
  }

  public void setUser(ArrayList<JsonResultPostSyncTest.User> user) {
    User = user;
  }
}
