/*
 * A second empty Marker implementation, declaring no fields or methods of its own.
 */
package app.marker;

public class SecondMarker implements Marker {}
