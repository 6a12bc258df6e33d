/*
 * Holds GateKeeper entries in a concurrent map keyed by string.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore{
    val registry = ConcurrentHashMap<String, GateKeeper>()

}
