package app.inject.module

import android.content.Context

/** The module that hands out the application's [context]. */
class ContextModule(val context: Context)
