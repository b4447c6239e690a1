/*
 * Store contract: dispatching actions and adding or removing listeners.
 */
package app.store

interface Store2 {
    fun dispatch(action: StoreAction)
    fun unsubscribe(store: Store<*, *>)
    fun subscribe(listener: ActionListener)
}
