/*
 * Deprecated final class, tagged with MarkerAnnotation, that declares no members.
 */
package lifecycle;

import marker.MarkerAnnotation;

@Deprecated
@MarkerAnnotation
public final class LifecycleMarker
{
}
