/*
 * Holds a single version number that can only be read; it has no constructor or setter.
 */
package com.belmevex.mytest.model.theory;

public class TheoryVersion {

  private int version;

  public int getVersion() {
    return version;
  }
}
