package action

/**
 * Carries a redirect message from an action creator to the stores of its screen instance.
 */
class MessageAction(override val payload: MessageEffect) : PayloadAction<MessageEffect>
