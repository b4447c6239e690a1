/*
 * Stores the dispatcher passed to its constructor as a private property.
 */
package app.contactedit2

import screeninstance.Dispatcher

class RemoveAttachmentActionCreator(
    private val dispatcher: Dispatcher
)
