/*
 * Public pairing of an action dispatcher and a result listener.
 */
package app.following.flux

import app.network.api.ResultListener
import app.store.ActionDispatcher

class FollowingStoreDependencies(
  val dispatcher: ActionDispatcher,
  val eventSink: ResultListener,
)
