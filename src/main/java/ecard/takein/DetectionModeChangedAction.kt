package ecard.takein

import event.PayloadAction

/**
 * 検出モードの変更
 */
class DetectionModeChangedAction(
    override val payload: Boolean
) : PayloadAction<Boolean>
