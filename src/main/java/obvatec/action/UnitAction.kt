/*
 * Action whose only payload is Unit, so it carries no data.
 */
package obvatec.action

import action.PayloadAction

class UnitAction(override val payload: Unit) : PayloadAction<Unit>
