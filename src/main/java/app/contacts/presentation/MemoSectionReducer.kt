/*
 * Declares the state changes for the company contact list, in the same shape as the colleague list
 * reducer: building a content state from a ContactsAction, appending later pages along with their
 * history, and selecting, deselecting or changing the reaction type of a single memo found by its
 * id.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown
import contacts.ContactsAction
import contact.model.MelviLixContactList
import contact.reaction.ContactReactionType
import com.welrerio.domain.entity.ContactId

interface MemoSectionReducer {
    fun selectMemo(current: CompanyContactListShown, memoId: ContactId): CompanyContactListShown

    fun updateMemoType(
        current: CompanyContactListShown,
        memoId: ContactId,
        reactionType: ContactReactionType,
    ): CompanyContactListShown

    fun deselectMemo(current: CompanyContactListShown, memoId: ContactId): CompanyContactListShown
    fun applyMemoResponse(
        current: CompanyContactListShown,
        history: List<ContactsAction.PageLoaded>,
        response: MelviLixContactList,
    ): CompanyContactListShown

    fun toMemoState(action: ContactsAction, isFiltered: Boolean): ContentState
}
