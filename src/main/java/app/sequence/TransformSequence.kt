/*
 * Lazily maps each item of the source through the transformer as it is pulled, with one
 * transformer call per next.
 */
package app.sequence

class TransformSequence <T : Any, R: Any>(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator() = object : Iterator<R> {
        private val iterator = source.iterator()

        override fun hasNext() = iterator.hasNext()
        override fun next() = iterator.next().let(transformer)
    }
}
