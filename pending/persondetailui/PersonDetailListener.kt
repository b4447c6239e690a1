package persondetailui

/**
 * What the person detail screen's pages ask of the screen: a contact change to report, and the
 * person or one of its sections to load again.
 */
interface PersonDetailListener {
    fun onContactUpdated()
    fun onReloadPerson()
    fun onReloadCareer()
    fun onReloadRelatedUsers()
    fun onReloadContacts()
}
