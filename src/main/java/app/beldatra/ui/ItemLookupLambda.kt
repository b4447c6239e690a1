/*
 * Maps a list index to whatever the selector returns for the item at that index.
 */
package app.beldatra.ui

import passcode.FieldSelector

class ItemLookupLambda(private val adapter: FieldSelector, private val items: ArrayList<Any>):
    (Int) -> Any? {
    override fun invoke(itemIndex: Int): Any? {
        return adapter(items[itemIndex])
    }
}
