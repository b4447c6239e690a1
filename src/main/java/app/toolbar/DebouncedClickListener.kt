/*
 * Runs the action only when intervalMillis have passed since the last accepted click, whose time
 * sits in a LongRef the caller may share.
 */
package app.toolbar

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 前回のクリックから指定時間が経過している場合のみアクションを実行する OnClickListener
 */
class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Int,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime.element >= intervalMillis) {
            action()
            // This is stored after the action, so an action that throws leaves the window
            // unstarted.
            lastClickTime.element = now
        }
    }
}
