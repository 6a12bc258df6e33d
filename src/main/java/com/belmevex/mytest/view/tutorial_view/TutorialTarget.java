/*
 * Holds the highlighted area's center, size, padding, shape and visibility for TutorialOverlayView
 * to cut out.
 */
package com.belmevex.mytest.view.tutorial_view;

class TutorialTarget {

    public int width;
    public int height;
    public int centerX;
    public int centerY;

    public boolean visible;

    public int padding;
    public TutorialShape shape;

    public TutorialTarget() {}
}
