/*
 * Wraps the completion payload as a dispatchable action; no other payload type is accepted.
 */
package signin.flux

import event.PayloadAction

class LoginScreenAction(
    override val payload: LoginPayload.CompletionPayload
) : PayloadAction<LoginPayload.CompletionPayload>
