/*
 * Declares an empty public class with no fields or methods.
 */
package com.belmevex.mytest.utils.helper;

public class PlaceholderHolder {
}
