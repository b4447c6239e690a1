package app.handler

import androidx.activity.result.ActivityResult

/** A screen that takes the result of an activity it launched (app.callbacks2.ResultActionHandler, kind 7). */
interface ResultHandler {
    fun handleResult(result: ActivityResult)
}
