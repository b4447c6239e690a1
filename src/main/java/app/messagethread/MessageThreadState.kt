/*
 * Holds the whole screen state that MessageThreadReducer reads and replaces by copying. meUser may
 * be null.
 */
package app.messagethread

import app.auth.MeUser

data class MessageThreadState(
    val messageApiState: ThreadDetailState,
    val contactApiState: ContactLookupResult,
    val createMessageState: ComposeState,
    val actionMenuState: MessageVisibility,
    val meUser: MeUser?,
    val dialogState: DialogState,
    val pollingState: PollingState,
)
