/*
 * Bundles a dispatcher and the thread list store as public properties.
 */
package contactdetail.message.flux

import dispatch.Dispatcher

class DeleteContactMessageActionCreatorDependencies(
    val dispatcher: Dispatcher,
    val store: ContactMessageThreadListStore
)
