/*
 * Wrapper for one user entry in a practice result sync. The outer object carries a single nested
 * User, and that User carries two int ids, a key id, a synced flag and a
 * PracticeHistoryResultObject holding the scores.
 */
package com.belmevex.mytest.model.sync_v2;

public class JsonResultPostSyncPractice {

  private User User;

  public JsonResultPostSyncPractice(User userObj) {
    this.User = userObj;
  }

  public JsonResultPostSyncPractice.User getUser() {
    return User;
  }

  public void setUser(JsonResultPostSyncPractice.User user) {
    User = user;
  }

  /**
   * Static nested class, so a User can be built without an outer instance and then passed to the
   * outer constructor.
   */
  public static class User {

    private int id;
    private int user_id;
    private String key_id;
    /**
     * The accessors are isSynced and setSynced, following the boolean bean pattern rather than the
     * field name.
     */
    private boolean isSynced;
    private PracticeHistoryResultObject result;

    public User(int id, int user_id, String key_id, boolean isSynced, PracticeHistoryResultObject result) {
      this.id = id;
      this.user_id = user_id;
      this.key_id = key_id;
      this.isSynced = isSynced;
      this.result = result;
    }
    public int getId() {
      return id;
    }

    public String getKey_id() {
      return key_id;
    }

    public PracticeHistoryResultObject getResult() {
      return result;
    }

    public int getUser_id() {
      return user_id;
    }

    public boolean isSynced() {
      return isSynced;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setKey_id(String key_id) {
      this.key_id = key_id;
    }

    public void setResult(PracticeHistoryResultObject result) {
      this.result = result;
    }

    public void setSynced(boolean synced) {
      isSynced = synced;
    }

    public void setUser_id(int user_id) {
      this.user_id = user_id;
    }
  }
}
