/*
 * Deprecated interface tagged with MarkerAnnotation that declares no methods, so any class can
 * implement it.
 */
package lifecycle;

import marker.MarkerAnnotation;

@Deprecated
@MarkerAnnotation
public interface LifecycleObserver
{
}
