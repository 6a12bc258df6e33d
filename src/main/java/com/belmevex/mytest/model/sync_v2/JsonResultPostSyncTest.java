/*
 * Wrapper for one user entry in an exam result sync, the exam counterpart of
 * JsonResultPostSyncPractice; its nested User is also the element type of the list in
 * JsonGetListSyncTest.
 */
package com.belmevex.mytest.model.sync_v2;

import com.belmevex.mytest.model.sync_v2.exam.ExamHistoryResultObject;

public class JsonResultPostSyncTest {

  /**
   * No constructor is declared, so this stays null until setUser is called.
   */
  private User User;

  public User getUser() {
    return User;
  }

  public void setUser(User user) {
    User = user;
  }

  public static class User {

    private int id;
    private int user_id;
    private String key_id;
    private ExamHistoryResultObject result;
    private boolean isSynced;

     /**
      * The argument order differs from the practice version: here the result comes before the
      * synced flag, and swapping them will not compile because the types differ.
      */
     public User(int id, int user_id, String key_id, ExamHistoryResultObject result, boolean isSynced) {
       this.id = id;
       this.user_id = user_id;
       this.key_id = key_id;
       this.result = result;
       this.isSynced = isSynced;
     }

     public int getId() {
      return id;
    }

    public String getKey_id() {
      return key_id;
    }

    public ExamHistoryResultObject getResult() {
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

    public void setResult(ExamHistoryResultObject result) {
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
