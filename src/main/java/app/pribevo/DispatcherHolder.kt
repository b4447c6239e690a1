/*
 * Wraps a single Dispatcher so it can be passed as one value.
 */
package app.pribevo

import app.flux.dispatcher.Dispatcher

class DispatcherHolder(val dispatcher: Dispatcher)
