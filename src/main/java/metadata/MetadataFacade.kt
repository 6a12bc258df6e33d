/*
 * An empty singleton object; it holds no members, state or behaviour.
 */
package metadata

object MetadataFacade {
}
