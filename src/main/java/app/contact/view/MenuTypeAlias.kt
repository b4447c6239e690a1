package app.contact.view

// The items of a contact message's context menu (copy, edit, delete) under the name the action
// menu state keeps them by.
typealias MenuType = ContactMenuType
