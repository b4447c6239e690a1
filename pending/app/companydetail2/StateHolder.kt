package app.companydetail2

import androidx.compose.runtime.mutableStateOf
import app.dispatch2.SwitchedValueAction
import app.handlers.SwitchedCallback

class StateHolder {
    /**
     * State starts as null. Both callbacks are built with this holder.
     */
    val state = mutableStateOf<Any?>(null)
    val onEvent = SwitchedCallback(8, this)
    val onAction = SwitchedValueAction(11, this)
}
