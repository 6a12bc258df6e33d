/*
 * Empty class implementing Marker; it declares no fields or methods of its own.
 */
package app.marker;

public class FirstMarker implements Marker {}
