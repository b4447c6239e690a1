/*
 * Payload action whose payload and provide() both return the same Unit field.
 */
package di.provider

import event.PayloadAction

/**
 * Always supplies [Unit].
 */
class UnitProvider : PayloadAction<Unit> {
    @JvmField
    val value = Unit
    override val payload: Unit get() = value
    fun provide(): Unit = value
}
