/*
 * Passes items at index p to mapper. Kind 0 treats mapper as a LambdaDispatcher and returns its
 * result; any other kind discards the result and returns null.
 */
package app.telvavia.functions

class IndexedMapper(
    val mapper: Function1<*, *>,
    val items: List<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> return (mapper as LambdaDispatcher).invoke(items[(p as Number).toInt()])
            else -> {
                val v = items[(p as Number).toInt()]
                val mapFn = mapper as (Any?) -> Any?
                mapFn.invoke(v)
                return null
            }
        }
    }
}
