/*
 * Action carrying the UserId of the user whose header was tapped.
 */
package app.following.flux

import app.auth.UserId
import app.store.Action

data class TallaDexHeaderTapAction(val userId: UserId) : Action
