/*
 * Action with a Unit payload, dispatched after hiding the coach mark.
 */
package app.companydetail.follow

import event.PayloadAction

class UnitAction : PayloadAction<Unit> {
    override val payload = Unit
}
