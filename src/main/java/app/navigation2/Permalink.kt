package app.navigation2

import java.io.Serializable

/**
 * A link into the app's own screens, as its URL text. It travels as an intent extra
 * ("key.permalink"), and DispatchPermalinkActionCreator resolves it to a NavDestination.
 */
data class Permalink(val url: String) : Serializable
