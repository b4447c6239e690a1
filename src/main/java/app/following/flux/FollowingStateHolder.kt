/*
 * Wraps a single ActionDispatcher in one public property.
 */
package app.following.flux

import app.store.ActionDispatcher

class FollowingStateHolder(val store: ActionDispatcher)
