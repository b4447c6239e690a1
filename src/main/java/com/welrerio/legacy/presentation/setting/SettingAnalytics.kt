package com.welrerio.legacy.presentation.setting

import app.analytics.event.MultiActionEvent

/** The setting screens' analytics: their events go to the app's tracker. */
object SettingAnalytics {
    fun trackMultiAction(event: MultiActionEvent) = GlobalComponent.anaviTracker.track(event)
}
