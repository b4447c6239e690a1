package app.personkey

import fluxaction.PayloadAction
import app.state4.FollowAction

/**
 * Wraps a FollowAction so PersonKeyStore can route it into its state.
 */
class PersonKeyAction(
    override val payload: FollowAction
) : PayloadAction<FollowAction>
