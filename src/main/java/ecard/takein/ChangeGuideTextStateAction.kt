package ecard.takein

import camerastate.GuideTextState
import event.PayloadAction

/**
 * 案内文字(ライトチェック)の状態の変更
 */
class ChangeGuideTextStateAction(
    override val payload: GuideTextState
) : PayloadAction<GuideTextState>
