/*
 * Wraps a nullable string with data-class equality and prints it as Nullable(value=...).
 */
package app.location

data class NullableValue<T>(val value: String?) {
    override fun toString(): String = "Nullable(value=$value)"
}
