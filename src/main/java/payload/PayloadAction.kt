package payload

import event.Action

/**
 * An action whose payload is read through [value].
 */
interface PayloadAction : Action {
    fun value(): Any
}
