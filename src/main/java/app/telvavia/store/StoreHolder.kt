/*
 * A BaseComponent that keeps one flux Dispatcher reachable as its store property.
 */
package app.telvavia.store

import app.flux.Dispatcher
import base.BaseComponent

internal class StoreHolder(
    val store: Dispatcher
): BaseComponent()
