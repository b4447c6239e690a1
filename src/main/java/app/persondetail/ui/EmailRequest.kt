/*
 * Holds an email address and body; toString labels it EmailOpenEvent.
 */
package app.persondetail.ui

data class EmailRequest(val email: String, val body: String) {
    override fun toString(): String = "EmailOpenEvent(email=$email, body=$body)"
}
