package app.screen3

import app.state2.PinCodeInputEvent
import event.Action

/** Carries a PIN input event to [PinCodeInputEventStore]. */
class PinCodeInputEventAction(val event: PinCodeInputEvent) : Action
