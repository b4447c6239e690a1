/*
 * Holds only a dispatcher, exposed as a public property.
 */
package contactdetail.message.flux

import dispatch.Dispatcher

class DeleteContactMessageThreadCreatorDependencies(
    val dispatcher: Dispatcher,
)
