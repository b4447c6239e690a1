package com.welrerio.feature.companydetail

import app.analytics.event.TrackingEvent

/** Analytics events of the company screens, by kind. */
sealed interface AnalyticsEventKind : TrackingEvent {

    /** Taps on things shown on a screen, counted against how often they are shown. */
    sealed interface ImpressionCount : AnalyticsEventKind {

        /** A tap on the risk assessment label; the screen (and the part of it) where it was shown. */
        data class ClickRiskAssessmentLabel(
            val screenName: ScreenName,
            val componentName: String?,
        ) : ImpressionCount {
            enum class ScreenName(val value: String) {
                COMPANY_PROFILE("company_profile"),
            }

            override val key: String get() = "[app] Tap Risk Assessment Label"

            override val properties: Map<String, String>
                get() = buildMap {
                    put("screen_name", screenName.value)
                    componentName?.let { put("component_name", it) }
                }
        }
    }
}
