package selectcalendar.flux

import app.work.BaseHolder
import flux.Dispatcher

/**
 * Only wraps a Dispatcher and adds nothing else to BaseHolder.
 */
class CalendarActionDispatcher(val dispatcher: Dispatcher) : BaseHolder()
