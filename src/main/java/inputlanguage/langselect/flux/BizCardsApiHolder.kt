package inputlanguage.langselect.flux

import app.work.WorkContinuation
import screeninstance.Dispatcher

/**
 * @property dispatcher Dispatcher
 */
class BizCardsApiHolder(val dispatcher: Dispatcher) : WorkContinuation()
