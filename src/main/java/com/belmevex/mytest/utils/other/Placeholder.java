/*
 * Declares an empty class with no fields or methods.
 */
package com.belmevex.mytest.utils.other;

public class Placeholder {
}
