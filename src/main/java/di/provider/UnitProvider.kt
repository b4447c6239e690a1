package di.provider

import payload.PayloadAction

/**
 * Always supplies [Unit].
 */
class UnitProvider : PayloadAction<Unit> {
    @JvmField
    val value = Unit
    override fun provide(): Unit = value
}
