/*
 * Builds a key for an index by passing its item to the factory, which makes every key null.
 */
package app.beldatra.ui

class NullKeyLambda(private val keyFactory: NullListLambda, private val items: ArrayList<Any>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFactory(items[index])
    }
}
