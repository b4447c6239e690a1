/*
 * Keeps the ContactId for one screen instance. Only ContactSelectedAction payloads are reduced,
 * and every other action leaves the stored value as it was.
 */
package app.personDetail

import com.welrerio.domain.entity.ContactId
import event.Action
import app.message.common.ContactSelectedAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

internal class ContactIdStore(
  dispatcher: Dispatcher,
  screenInstanceId: ScreenInstanceId
) : FluxStore<ContactId>(dispatcher, screenInstanceId) {

  override fun handleAction(action: Action) {
    if (action is ContactSelectedAction) reduceValue(action)
  }
}
