/*
 * Serializable string wrapper whose equality and hash follow the string, and whose toString
 * returns the bare string without any wrapper text.
 */
package expiration

import java.io.Serializable

class TextValue(val value: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
