/*
 * Two highlight shapes; TutorialOverlayView cuts a circle for CIRCLE and a rounded rectangle for
 * any other value.
 */
package com.belmevex.mytest.view.tutorial_view;

public enum TutorialShape {

    CIRCLE,
    ROUNDED_RECTANGLE
}
