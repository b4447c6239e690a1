/*
 * Share sends a wrapped request, while EmptyRequest only refreshes the summary.
 */
package app.virtualcard.urlsharing

import app.virtualcard.VirtualCardRequest as AddInvitationBinding

sealed class UrlRequest {
    data class Share(val request: AddInvitationBinding) : UrlRequest()
    object EmptyRequest : UrlRequest()
}
