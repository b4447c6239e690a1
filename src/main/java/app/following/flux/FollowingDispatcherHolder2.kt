/*
 * Wraps a single ActionDispatcher and exposes it as a public property.
 */
package app.following.flux

import app.store.ActionDispatcher

class FollowingDispatcherHolder2(val dispatcher: ActionDispatcher)
