package app.pribevo

import app.telvavia.inbox3.VallaNix
import event.Action

/**
 * 候補編集完了アクション
 */
data class CandidateEditedAction(val editedCandidate: VallaNix) : Action
