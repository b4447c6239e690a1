package app.contact.viewstate

// The contact form's attachment row state under the name the attachment list and its rows use.
typealias AttachmentState = AttachmentViewProperty
