/*
 * Declares an empty class with no fields or methods.
 */
package com.belmevex.mytest.view.take_note;

public class NotePlaceholder {
}
