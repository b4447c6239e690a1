package app.auth2

import app.navigation2.NavDestination
import app.navigation2.Permalink

/**
 * Resolves a permalink to the screen it opens.
 */
interface CardAction {
    suspend fun execute(params: Permalink): NavDestination
}
