package app.contact.view

/** The items of a contact message's context menu. */
enum class ContactMenuType {
    COPY,
    EDIT,
    DELETE,
}
