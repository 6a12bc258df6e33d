/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.belmevex.mytest.view.photo_view;

class PhotoViewStub {
}
