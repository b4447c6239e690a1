/*
 * Carries the resolved NavDestination from the action creator to PermalinkStore.
 */
package app.permalink.flux

import app.navigation2.NavDestination
import event.PayloadAction

sealed class PermalinkAction<T> : PayloadAction<T> {
    class Fetched(override val payload: NavDestination) : PermalinkAction<NavDestination>()
}
