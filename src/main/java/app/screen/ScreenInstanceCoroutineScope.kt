package app.screen

// The coroutine scope a screen instance's work runs in (the account setting injector hands the
// activity's lifecycle scope), under the name the account setting presenter holds it by.
typealias ScreenInstanceCoroutineScope = kotlinx.coroutines.CoroutineScope
