package app.telvavia.store

import app.flux.Dispatcher
import kotlin.jvm.internal.Lambda

/**
 * Passes 0 to the Lambda constructor; its owners dispatch through [dispatcher].
 */
class StoreOwner(val dispatcher: Dispatcher) : Lambda<Unit>(0)
