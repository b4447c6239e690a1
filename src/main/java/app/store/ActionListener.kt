/*
 * Callback that receives each StoreAction a store delivers to its listeners.
 */
package app.store

interface ActionListener {
    fun onAction(action: StoreAction)
}
