package ecard.takein

import camerastate.GuideTextState
import event.PayloadAction

/**
 * 案内文字(検出モード)の状態の変更
 */
class ButtonGuideTextStateAction(
    override val payload: GuideTextState
) : PayloadAction<GuideTextState>
