/*
 * Holds one Dispatcher and exposes it as sink.
 */
package app.message2

import app.flux.Dispatcher

internal class ActionSinkHolder(val sink: Dispatcher)
