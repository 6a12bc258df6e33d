/*
 * Declares an empty package-private interface that has no methods.
 */
package com.belmevex.mytest.view.photo_view;

interface PhotoListener {
}
