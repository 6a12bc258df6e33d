/*
 * Deprecated, MarkerAnnotation-tagged final class with an empty body.
 */
package lifecycle;

import marker.MarkerAnnotation;

@Deprecated
@MarkerAnnotation
public final class LifecycleUtils
{
}
