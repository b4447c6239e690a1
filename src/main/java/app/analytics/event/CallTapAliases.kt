package app.analytics.event

/** The call screen's mic tap is the Boolean form of [CallTapEvents]. */
typealias MicTapEvent = CallTapEvents

/** The call screen's speaker tap. */
typealias SpeakerTapEvent = CompanyDetailEvent3.MiscContact9
