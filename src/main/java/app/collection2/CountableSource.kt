/*
 * Exposes a sequence and derives its count by walking that sequence again on every read of count.
 */
package app.collection2

interface CountableSource<T> {
    val count
        get() = source.count()

    val source: Sequence<T>
}
