package app.pribevo

import app.flux.action.Action
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import java.util.ArrayList

/**
 * ユーザから名刺の付箋選択アクション
 *
 * @property id 受信した名刺ID
 * @property tags 選択された付箋
 */
data class SelectTagsAction(
    val id: TranscriptionSuggestedTelvaViaId,
    val tags: ArrayList<*>
) : Action
