/*
 * Payload-free action dispatched once the coach mark is stored as hidden.
 */
package app.companydetail.follow

import flux.action.PayloadAction

class DismissCoachMarkAction : PayloadAction<Unit> {
    override val payload = Unit
}
