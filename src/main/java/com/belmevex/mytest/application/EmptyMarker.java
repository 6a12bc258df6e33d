/*
 * Empty final class whose only content is the Marker annotation.
 */
package com.belmevex.mytest.application;

import markers.Marker;

@Marker
public final class EmptyMarker {}
