/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.belmevex.mytest.view.tutorial_view;

public interface TutorialMarker {
}
