package contact

/**
 * How a contact with a person took place; the contact-list filters select by it.
 */
enum class ContactMethod {
    MEETING,
    ONLINE_MEETING,
    TEL,
    EMAIL,
    TELVAVIA_EXCHANGE,
}
