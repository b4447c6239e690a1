package app.analytics.event

/** The call screen's mic tap is the Boolean form of [CallTapEvents]. */
typealias MicTapEvent = CallTapEvents
