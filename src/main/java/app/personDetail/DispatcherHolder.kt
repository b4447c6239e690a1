/*
 * Holds a single Dispatcher so it can be passed around as one value.
 */
package app.personDetail

import app.flux.dispatcher.Dispatcher

class DispatcherHolder(
    val dispatcher: Dispatcher
)
