package app.permalink.state

import app.navigation2.NavDestination
import app.navigation2.PermalinkDestination

/**
 * The store sets Initial on creation. PermalinkDispatched carries the fetched destination.
 */
sealed class PermalinkState {
    object Initial : PermalinkState()
    object Ready : PermalinkState()
    object Loading : PermalinkState()
    object Failed : PermalinkState()
    data class PermalinkDispatched(val payload: NavDestination) : PermalinkState()

    /** The permalink resolved to a destination the launcher opens. */
    data class Success(val destination: PermalinkDestination) : PermalinkState()

    /** The permalink names nothing the user can open. */
    object NotFound : PermalinkState()
}
