/*
 * Tracks the selected ContactId for one screen instance. Only a ContactSelectedAction is handled,
 * and it is passed to handlePayload; every other action is ignored.
 */
package app.companydetail4

import com.welrerio.domain.entity.ContactId
import event.Action
import app.message.common.ContactSelectedAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class ContactStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ContactId>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is ContactSelectedAction -> {
                handlePayload(action)
            }
        }
    }
}
