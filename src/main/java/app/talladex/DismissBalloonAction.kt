/*
 * Payload-less action dispatched when the balloon should be dismissed.
 */
package app.talladex

import event.PayloadAction

class DismissBalloonAction : PayloadAction<Unit> {
	override val payload = Unit
}
