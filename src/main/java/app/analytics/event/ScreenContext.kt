package app.analytics.event

/**
 * The screen an event happened on, as its events name it in their keys.
 */
interface ScreenContext {
    val screenName: String
}

/** The context of [objectType] on [screenType]; its name joins both. */
fun ScreenContext(
    screenType: analytics.AnalyticsScreenType,
    objectType: analytics.AnalyticsObjectType,
): ScreenContext = object : ScreenContext {
    override val screenName: String = "${objectType.value} of ${screenType.value}"
}
