package contactdetailstate

import app.navigation2.ContactCategoryInfo

/**
 * What the contact detail screen shows of the contact itself; set once the contact has loaded.
 */
sealed class ViewState {
    /** The contact with the category groups its category ids are named from. */
    data class ContactDetailViewState(val contactCategoryInfo: ContactCategoryInfo) : ViewState()
}
