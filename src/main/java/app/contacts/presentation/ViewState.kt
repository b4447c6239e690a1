/*
 * Models the filter panel's view state: the panel is either hidden or shown with one selectable
 * item for each contact method and two memo options, and each item carries its own selected flag.
 */
package app.contacts.presentation

sealed class ViewState {
    sealed class ContactTypeItem {
        data class Meeting(val isSelected: Boolean) : ContactTypeItem()
        data class OnlineMeeting(val isSelected: Boolean) : ContactTypeItem()
        data class Tel(val isSelected: Boolean) : ContactTypeItem()
        data class Email(val isSelected: Boolean) : ContactTypeItem()
        data class TelvaViaExchange(val isSelected: Boolean) : ContactTypeItem()
    }

    sealed class MemoItem {
        data class NotSpecified(val isSelected: Boolean) : MemoItem()
        data class Entered(val isSelected: Boolean) : MemoItem()
    }

    data class Shown(
        val contactTypeItems: List<ContactTypeItem>,
        val memoItems: List<MemoItem>,
    ) : ViewState()

    /**
     * ContactTypeStateMapper returns this whenever the filter is not being edited.
     */
    data object Hidden : ViewState()
}
