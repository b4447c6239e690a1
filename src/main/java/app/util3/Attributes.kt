/*
 * Declares a typed store where each AttributeKey<T> fixes its value's type, so call sites read and
 * write values without casts.
 */
package app.util3

interface Attributes {

    fun <T : Any> computeIfAbsent(
        key: AttributeKey<T>,
        block: () -> T
    ): T

    operator fun <T : Any> get(key: AttributeKey<T>): T?

    fun <T : Any> getOrFail(key: AttributeKey<T>): T

    fun keys(): List<AttributeKey<*>>

    operator fun contains(key: AttributeKey<*>): Boolean

    operator fun <T : Any> set(key: AttributeKey<T>, value: T)
}
