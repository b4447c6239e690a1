/*
 * Returns null for every valid index, and an out-of-range index still throws.
 */
package app.message.contact

class NullItemLambda(val nullLambda: NullValueLambda, val items: List<Any?>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = nullLambda.invoke(items[index])
}
