/*
 * A signal action with a Unit payload, which makes BalloonStore hide the balloon.
 */
package app.calendar

import event.PayloadAction

class UnitPayloadAction(override val payload: Unit) : PayloadAction<Unit>
