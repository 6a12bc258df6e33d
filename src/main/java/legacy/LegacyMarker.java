/*
 * Deprecated final class that declares no members or constructors.
 */
package legacy;

@Deprecated
public final class LegacyMarker
{
}
