/*
 * Maps an index to items[index] through ExecutiveNoOpLambda, so every call returns null or throws
 * on a bad index.
 */
package contact.detail.compose

import dalnolor.DalnoLorItem

class ExecutiveIndexLambda(
    private val noOpLambda: ExecutiveNoOpLambda,
    private val items: List<DalnoLorItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        noOpLambda(items[index])
}
