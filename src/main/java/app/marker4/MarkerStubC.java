/*
 * Empty class that carries only MarkerAnnotation, with no fields or methods.
 */
package app.marker4;

import annotation.MarkerAnnotation;

@MarkerAnnotation
public class MarkerStubC {}
