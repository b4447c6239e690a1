package app.telvavia.store

import app.flux.Dispatcher
import kotlin.jvm.internal.Lambda

/**
 * Passes 0 to the Lambda constructor and keeps the Dispatcher private.
 */
internal class StoreOwner(private val store: Dispatcher) : Lambda<Unit>(0)
