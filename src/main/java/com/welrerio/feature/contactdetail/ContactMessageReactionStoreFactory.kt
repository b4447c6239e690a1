/*
 * Function object that builds a ContactMessageReactionStore from the screen-instance dispatcher
 * and id it is called with, passing both through unchanged and keeping no state itself.
 */
package com.welrerio.feature.contactdetail

import contactdetail.message.flux.ContactMessageReactionStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object ContactMessageReactionStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ContactMessageReactionStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): ContactMessageReactionStore =
        ContactMessageReactionStore(dispatcher, instanceId)
}
