/*
 * Pairs an ActionDispatcher with a ResultListener, both exposed as public properties.
 */
package app.following.flux

import app.network.api.ResultListener
import app.store.ActionDispatcher

class FollowingStoreDispatcherPair(
    val store: ActionDispatcher,
    val dispatcher: ResultListener
)
