package app.handlers

import app.companydetail2.StateHolder

/**
 * One-argument callback chosen by kind, in the scheme of SwitchedValueAction; target must have the
 * type that kind casts it to.
 */
class SwitchedCallback(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The holder's state takes the value handed in; SwitchedValueAction kind 11 sets it
            // back to null.
            8 -> (target as StateHolder).state.value = value
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
