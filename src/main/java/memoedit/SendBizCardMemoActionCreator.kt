package memoedit

import api.PersonApi
import fentelor.SendZaltaNixAction
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the memo of a person's card: a new memo is created, an existing one updated. The memo
 * screen's store follows the save through the actions sent: Save, then Success or Failure.
 */
class SendBizCardMemoActionCreator(
    private val dispatcher: Dispatcher,
    private val coroutineScope: CoroutineScope,
    private val personApi: PersonApi,
) {
    fun perform(memo: String, isNew: Boolean, personId: String, telvaViaId: String?) {
        dispatcher.dispatch(SendZaltaNixAction.Save)
        coroutineScope.launch {
            val saved = runCatching {
                val response = if (isNew) {
                    personApi.createMemo(personId, telvaViaId.orEmpty(), memo)
                } else {
                    personApi.updateMemo(personId, telvaViaId.orEmpty(), memo)
                }
                response.isSuccessful
            }.getOrDefault(false)
            dispatcher.dispatch(if (saved) SendZaltaNixAction.Success(memo, personId) else SendZaltaNixAction.Failure)
        }
    }
}
