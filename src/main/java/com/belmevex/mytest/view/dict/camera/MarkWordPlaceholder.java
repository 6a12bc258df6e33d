/*
 * Declares an empty class with no fields or methods.
 */
package com.belmevex.mytest.view.dict.camera;

public class MarkWordPlaceholder {
}
