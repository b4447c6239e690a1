package company.riskassessment

import app.analytics.event.ActionDispatcher
import app.analytics.event.ScreenTapEvent

// Reports the press before passing the value on
internal fun openEvaluationWebPage(dispatcher: ActionDispatcher, onClick: (String) -> Unit): (String) -> Unit = {
    dispatcher.dispatch(ScreenTapEvent(0))
    onClick(it)
}

// Passes the value on, then reports it
internal fun dispatchAfterClick(onClick: (String) -> Unit, dispatcher: ActionDispatcher): (String) -> Unit = {
    onClick(it)
    dispatcher.dispatch(ScreenTapEvent(0))
}
