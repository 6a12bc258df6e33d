/*
 * Empty class whose only content is the NonNullApi annotation.
 */
package marked;

import meta.NonNullApi;

@NonNullApi
public class MarkedClass {
}
