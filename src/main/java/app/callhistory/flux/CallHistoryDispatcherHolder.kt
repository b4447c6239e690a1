/*
 * Holds a flux Dispatcher in a WorkContinuation subclass, adding no behaviour of its own.
 */
package app.callhistory.flux

import app.flux.Dispatcher
import app.work.WorkContinuation

internal class CallHistoryDispatcherHolder(
    val dispatcher: Dispatcher
) : WorkContinuation()
