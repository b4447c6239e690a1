/*
 * Groups an ActionDispatcher and a ResultListener into one object with public properties.
 */
package app.following.flux

import app.network.api.ResultListener
import app.store.ActionDispatcher

class FollowingDispatcherHolder(
    val store: ActionDispatcher,
    val dispatcher: ResultListener
)
