/*
 * Maps an index to transform applied to that list element; an out-of-range index throws.
 */
package app.message.contact

class ItemMapper(val transform: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = transform(items[index])
}
