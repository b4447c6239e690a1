/*
 * Pairs an action dispatcher with a result listener for event reporting.
 */
package app.following.flux

import app.network.api.ResultListener
import app.store.ActionDispatcher

internal class FollowingStoreContext(
  val dispatcher: ActionDispatcher,
  val eventSink: ResultListener,
)
