/*
 * Typed key whose identity is its name plus its TypeInfo. Blank names are rejected when the key is
 * built.
 */
package app.util3

import io.ktor.util.reflect.TypeInfo

class AttributeKey<T : Any> constructor(val name: String, val type: TypeInfo) {
    init {
        // isBlank also rejects the empty string and names made only of whitespace, throwing
        // IllegalArgumentException.
        if (name.isBlank()) {
            throw IllegalArgumentException("Name can't be blank")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AttributeKey<*>) {
            return false
        }
        // T takes no part in equality, so two keys with the same name and TypeInfo are equal
        // whatever their declared T.
        if (name != other.name) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
