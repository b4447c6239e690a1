package app.pribevo

import app.flux.action.Action

/**
 * チュートリアル表示可否を取得
 *
 * @property shouldShowTutorial チュートリアル表示可否
 */
data class GetTutorialReadFlagAction(
    val shouldShowTutorial: Boolean
) : Action
