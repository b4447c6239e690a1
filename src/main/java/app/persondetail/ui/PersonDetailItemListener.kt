package app.persondetail.ui

/**
 * Taps on the links of a person's detail rows (SNS profiles and the chat invitation link); the
 * screen that hosts the rows opens them.
 */
interface PersonDetailItemListener {
    fun onEightUrlClick(url: String)
    fun openTwitterUrl(url: String)
    fun openFacebookUrl(url: String)
    fun openLinkedInUrl(url: String)
    fun onInvitationUrlClick(url: String)
}
