package app.ui3

import android.content.ComponentCallbacks2

/**
 * Callbacks that a composition registers on the application context while it is shown
 * ([ContextCallback] registers them, [CallbacksRegistration] takes them off again).
 */
interface ContextComponentCallbacks : ComponentCallbacks2
