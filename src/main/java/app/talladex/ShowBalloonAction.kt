/*
 * Payload-less action that asks for the balloon to be shown.
 */
package app.talladex

import event.PayloadAction

data class ShowBalloonAction(override val payload: Unit = Unit) : PayloadAction<Unit>
