package app.marker;

/**
 * Marker interface without members; FirstMarker and SecondMarker implement it.
 */
public interface Marker {
}
