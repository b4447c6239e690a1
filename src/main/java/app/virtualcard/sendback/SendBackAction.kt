/*
 * Wraps a SendBackState as the payload of a dispatchable action.
 */
package app.virtualcard.sendback

import event.PayloadAction

class SendBackAction(override val payload: SendBackState) : PayloadAction<SendBackState>
