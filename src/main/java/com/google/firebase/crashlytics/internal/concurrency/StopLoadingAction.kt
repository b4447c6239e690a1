package com.google.firebase.crashlytics.internal.concurrency

import app.message3.MessageListPresenter
import io.reactivex.functions.Action

/**
 * The app's own RxJava 2 finally-action, merged by the shrinker into Crashlytics' package name (it
 * holds no Crashlytics API), as the message list presenter passes it to doFinally (StopLoadingAction(presenter)):
 * once a page load ends, however it ends, the list's progress and its pull-to-refresh spinner stop.
 */
class StopLoadingAction(private val target: Any) : Action {

    override fun run() {
        val activity = (target as MessageListPresenter).activity
        // The load ends on its IO thread; the views change on the main thread.
        activity.runOnUiThread {
            activity.setLoading(false)
            activity.binding.d.isRefreshing = false
        }
    }
}
