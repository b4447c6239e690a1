/*
 * Two data-free singleton actions, dismiss and refresh, sealed under one attachment action type.
 */
package app.contactedit2

import event.Action

sealed interface AttachmentActions : Action {

    object DismissAction : AttachmentActions

    object RefreshAction : AttachmentActions
}
