/*
 * Wraps an action with the Config scope it was sent under.
 */
package app.store

class ScopedAction(val original: StoreAction, val scope: Config) : StoreAction
