/*
 * Value type pairing a name with a boolean flag, equal and hashed by both fields.
 */
package app.gatekeeper

class GateKeeper(val name: String,val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GateKeeper) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The flag adds 1 or 0, so ("a", true) hashes one above ("a", false).
        result = 31 * result + if (value) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GateKeeper(name=$name, value=$value)"
    }
}
