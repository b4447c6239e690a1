/*
 * A WorkContinuation subtype that also exposes a Dispatcher.
 */
package app.calendar

import app.work.WorkContinuation
import screeninstance.Dispatcher

class DispatcherWrapper(val dispatcher: Dispatcher) : WorkContinuation()
