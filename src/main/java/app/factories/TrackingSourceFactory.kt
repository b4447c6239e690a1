package app.factories

import app.analytics.event.ScreenContext

/** Builds the screen context that [kind] names for the search events of a screen. */
class TrackingSourceFactory(private val kind: Int) : () -> ScreenContext {
    override fun invoke(): ScreenContext = when (kind) {
        // The mention screen's card selection.
        else -> object : ScreenContext {
            override val screenName: String = "Mention Biz Card Selection"
        }
    }
}
