package app.scope

import kotlinx.coroutines.CoroutineScope

/** A screen's coroutine scope: jobs launched in it end with the screen (PrivacySettingInjector hands the activity in). */
interface UiScope : CoroutineScope
