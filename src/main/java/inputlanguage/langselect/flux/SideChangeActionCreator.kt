package inputlanguage.langselect.flux

import app.work.WorkContinuation
import screeninstance.Dispatcher

/**
 * @property dispatcher Dispatcher
 */
class SideChangeActionCreator(
    val dispatcher: Dispatcher
) : WorkContinuation()
