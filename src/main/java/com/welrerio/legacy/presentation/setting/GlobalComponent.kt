package com.welrerio.legacy.presentation.setting

import data.local.SharedPreferencesHolder

/**
 * App-wide holders that the setting screens read without injection (their presenters' lazy
 * fallbacks). The application sets them once its graph is built.
 */
object GlobalComponent {
    lateinit var sharedPreferencesHolder: SharedPreferencesHolder
}
