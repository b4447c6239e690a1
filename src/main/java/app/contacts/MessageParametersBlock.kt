/*
 * Appends message form fields to a Ktor ParametersBuilder, and being a (ParametersBuilder) -> Unit
 * it can be passed directly as a builder block such as the one Parameters.build takes.
 */
package app.contacts

import io.ktor.http.ParametersBuilder

class MessageParametersBlock(
    val message: String?,
    val mentionUserIds: ArrayList<String>?,
    val mentionTelvaViaIds: List<String>?,
    val removeContactMention: Boolean,
) : (ParametersBuilder) -> Unit {

    override fun invoke(parameters: ParametersBuilder) {
        if (message != null) {
            parameters.append("message", message)
        }

        // A null list omits the key, while an empty list sends the key once with an empty value,
        // so the two cases stay distinguishable.
        if (mentionUserIds != null) {
            if (mentionUserIds.isNotEmpty()) {
                parameters.appendAll("mentionUserIds", mentionUserIds)
            } else {
                parameters.append("mentionUserIds", "")
            }
        }

        if (mentionTelvaViaIds != null) {
            if (mentionTelvaViaIds.isNotEmpty()) {
                parameters.appendAll("mentionTelvaViaIds", mentionTelvaViaIds)
            } else {
                parameters.append("mentionTelvaViaIds", "")
            }
        }

        // Always sent, as the text true or false.
        parameters.append("removeContactMention", "$removeContactMention")
    }
}
