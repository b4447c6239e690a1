/*
 * Singleton empty search item; readResolve returns this same object after Java deserialization.
 */
package search

object EmptySearchItem : SearchItem() {
    private fun readResolve(): Any = EmptySearchItem
}
