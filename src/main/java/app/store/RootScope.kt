/*
 * Singleton Config that ScopedStoreImpl attaches to every dispatched effect.
 */
package app.store

object RootScope : Config
