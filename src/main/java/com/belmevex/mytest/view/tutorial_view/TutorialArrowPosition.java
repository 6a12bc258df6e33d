/*
 * Names three arrow placements for a tutorial: left, right and bottom right.
 */
package com.belmevex.mytest.view.tutorial_view;

public enum TutorialArrowPosition {
    LEFT,
    RIGHT,
   BOTTOM_RIGHT
}
