/*
 * Empty final class carrying the NonNullApi annotation.
 */
package app.startup;

import annotation.NonNullApi;

@NonNullApi
public final class StartupMarker {
}
