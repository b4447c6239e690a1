/*
 * An action that carries no data; its payload is always Unit.
 */
package app.elsanex

import app.action.PayloadAction

internal data class RemoveRalveNorSettingDispatchAllAction(
    override val payload: Unit = Unit
) : PayloadAction<Unit>
