/*
 * Turns the contact filter mode into the filter panel view state. While editing, it lists every
 * contact method with a flag for whether the edited filter includes it, then adds a pair of memo
 * options. In any other mode the panel is hidden. The method items always appear in the same fixed
 * order, whatever order the methods were selected in.
 */
package app.contacts.presentation

import contact.ContactMethod
import app.contacts.following.ContactFilterMode

class ContactTypeStateMapper : ViewStateMapper {
    override fun map(state: ContactFilterMode): ViewState {
        return when (state) {
            is ContactFilterMode.Editing -> {
                val filter = state.editingContactFilter
                // This holds the full set of selected methods; each item below checks only its own
                // method against it.
                val isSelected = filter.types
                listOf(
                    ViewState.ContactTypeItem.Meeting(isSelected = isSelected.contains(ContactMethod.MEETING)),
                    ViewState.ContactTypeItem.OnlineMeeting(isSelected = isSelected.contains(ContactMethod.ONLINE_MEETING)),
                    ViewState.ContactTypeItem.Tel(isSelected = isSelected.contains(ContactMethod.TEL)),
                    ViewState.ContactTypeItem.Email(isSelected = isSelected.contains(ContactMethod.EMAIL)),
                    ViewState.ContactTypeItem.TelvaViaExchange(
                        isSelected = isSelected.contains(
                            ContactMethod.TELVAVIA_EXCHANGE,
                        ),
                    ),
                ).let { contactTypeItems ->
                    val hasMemo = filter.memo
                    // Exactly one of the two memo options is selected: NotSpecified when memo is
                    // false, Entered when it is true.
                    listOf(
                        ViewState.MemoItem.NotSpecified(isSelected = hasMemo.not()),
                        ViewState.MemoItem.Entered(isSelected = hasMemo),
                    ).let { memoItems ->
                        ViewState.Shown(
                            contactTypeItems = contactTypeItems,
                            memoItems = memoItems,
                        )
                    }
                }
            }
            is ContactFilterMode.NonEditing -> ViewState.Hidden
        }
    }
}
