/*
 * Declares an empty public class with no fields or methods.
 */
package com.belmevex.mytest.database;

public class DbPlaceholder {
}
