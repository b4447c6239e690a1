package app.telvavia.store

import androidx.datastore.preferences.protobuf.n_2
import app.flux.Dispatcher

/**
 * Passes 0 to the n_2 constructor and keeps the Dispatcher private.
 */
internal class StoreOwner(private val store: Dispatcher) : n_2(0)
