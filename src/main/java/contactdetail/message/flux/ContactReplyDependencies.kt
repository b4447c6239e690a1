/*
 * Bundles a dispatcher with an AccountSettingSubcomponent store for contact replies.
 */
package contactdetail.message.flux

import screeninstance.Dispatcher

class ContactReplyDependencies(
    val dispatcher: Dispatcher,
    val store: AccountSettingSubcomponent,
)
