package contactdetail

import app.navigation2.ContactCategoryInfo

/**
 * Where the contact detail screen's load of one contact stands.
 */
sealed class ContactFetchState {
    /** The company has the contact feature turned off. */
    object Unavailable : ContactFetchState()

    object Loading : ContactFetchState()

    data class Loaded(val model: ContactCategoryInfo, val viewState: ContactViewState) : ContactFetchState()
}
