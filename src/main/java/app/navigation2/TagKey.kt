/*
 * Serializable string key whose equality, hash and toString all come from its value alone, so
 * equal strings give interchangeable keys.
 */
package app.navigation2

import java.io.Serializable

class TagKey(val value: String) : Serializable {
    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagKey) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
