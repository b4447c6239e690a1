/*
 * Callback contract for retry and back, plus copy, share, URL, email and phone actions that each
 * take a string.
 */
package app.persondetail.ui

interface ContactActionListener {
    fun onRetryClick()
    fun onBackClick()
    fun onCopyClick(string: String)
    fun onShareClick(string: String)
    fun onUrlClick(url: String)
    fun onEmailClick(email: String)
    fun onPhoneClick(phone: String)
}
