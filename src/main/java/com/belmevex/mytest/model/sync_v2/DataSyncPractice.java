/*
 * Mutable holder for one practice sync record: a level number plus four strings (sync type,
 * result, content and key id). The constructor sets all five together, and each can then be read
 * or replaced on its own through its getter and setter.
 */
package com.belmevex.mytest.model.sync_v2;

public class DataSyncPractice {
  private int level;
  private String syncType;
  private String result;
  private String content;
  private String keyId;

  /**
   * Stores each argument as given with no checks, so null strings stay null.
   */
  public DataSyncPractice(int level, String syncType, String result, String content, String keyId) {
    this.level = level;
    this.syncType = syncType;
    this.result = result;
    this.content = content;
    this.keyId = keyId;
  }

  public String getContent() {
    return content;
  }

  public String getKeyId() {
    return keyId;
  }

  public int getLevel() {
    return level;
  }

  public String getResult() {
    return result;
  }

  public String getSyncType() {
    return syncType;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setKeyId(String keyId) {
    this.keyId = keyId;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public void setSyncType(String syncType) {
    this.syncType = syncType;
  }
}
