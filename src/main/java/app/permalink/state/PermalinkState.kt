package app.permalink.state

import app.navigation2.NavDestination

/**
 * The store sets Initial on creation. PermalinkDispatched carries the fetched destination.
 */
sealed class PermalinkState {
    object Initial : PermalinkState()
    object Ready : PermalinkState()
    object Loading : PermalinkState()
    object Failed : PermalinkState()
    data class PermalinkDispatched(val payload: NavDestination) : PermalinkState()
}
