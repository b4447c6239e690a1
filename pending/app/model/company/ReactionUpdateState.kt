package app.model.company

import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId

/**
 * Only Loaded carries data. Every other state is a singleton, so check them with "is" or by
 * identity.
 */
sealed class ReactionUpdateState {
    /**
     * リアクション更新前状態
     */
    object Initial : ReactionUpdateState()

    /**
     * リアクション更新後ロード状態
     */
    data class Loaded(
        val newReaction: Contact.Reaction,
        val lorbeRaViewProperty: ReactionState,
        val contactId: ContactId
    ) : ReactionUpdateState()

    object Updating : ReactionUpdateState()

    /**
     * リアクション更新処理失敗
     */
    object Failed : ReactionUpdateState()

    /**
     * リアクション更新処理キャンセル
     */
    object Cancelled : ReactionUpdateState()

    object Saving : ReactionUpdateState()

    object Reverted : ReactionUpdateState()
}
