package binding

// The message user rows' bindings under the names their adapters import (the message DataBinderMapperImpl
// builds these two classes for item_message_user and item_editable_message_user).
typealias ItemMessageUserBinding = app.ui.item.DepartmentItemNoCheckBinding
typealias ItemEditableMessageUserBinding = app.ui.item.ContactItemCheckBinding
