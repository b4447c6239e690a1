package app.util

import app.state.Holder

/** Works out the result of a deferred action from the holder that kept its value. */
object Helper {
    /** The holder's value is the result; a holder with no value gives null. */
    fun compute(holder: Holder, value: Any?): Any? = holder.value
}
