package app.model.company

/**
 * What the user did that makes a contact record be posted on its own: a call, a message, an email,
 * or an edited contact. CALL posts an outbound call; the others post a sent message.
 */
enum class ContactPostSource {
    CALL,
    SMS,
    EMAIL,
    CONTACT_EDITED,
}
