/*
 * Callbacks a host implements to receive loading changes and invitation completion.
 */
package feature.invitationimport

interface InvitationInputListener {
    fun showLoading(boolean: Boolean)
    fun onInvitationFinished()
}
