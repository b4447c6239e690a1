package ecard.takein

import event.PayloadAction

/**
 * 初期の案内文字の状態の変更
 */
data class ChangeInitialGuideTextStateAction(
    override val payload: Boolean
) : PayloadAction<Boolean>
