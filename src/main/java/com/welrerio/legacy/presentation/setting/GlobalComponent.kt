package com.welrerio.legacy.presentation.setting

import app.analytics.event.Tracker
import app.settings3.AppSettingsHolder
import data.local.SharedPreferencesHolder

/**
 * App-wide holders that the setting screens read without injection (their presenters' lazy
 * fallbacks). The application sets them once its graph is built.
 */
object GlobalComponent {
    lateinit var sharedPreferencesHolder: SharedPreferencesHolder

    /** The account's settings (notification settings are read and saved through it). */
    lateinit var appSettingsHolder: AppSettingsHolder

    /** The app's analytics tracker. */
    lateinit var anaviTracker: Tracker
}
