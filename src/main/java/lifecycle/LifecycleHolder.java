/*
 * Deprecated holder whose only content is a three-value lifecycle state enum.
 */
package lifecycle;

import marker.MarkerAnnotation;

@Deprecated
@MarkerAnnotation
public class LifecycleHolder
{
    public enum LifecycleState
    {
        ENABLED,
        DISABLED,
        DESTROYED
    }
}
