/*
 * Keeps at most one toast on screen. Each show cancels the previous toast and its pending dismiss,
 * shows the new toast and schedules DismissToastRunnable on the main looper. Both the show path
 * and the timed dismiss act on the shared lastToast.
 */
package toast.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.welrerio.R

/**
 * Toast表示ユーティリティ
 */
object Toaster {

    /**
     * 10 * 1000 ms, so a toast is cancelled 10 s after it is shown unless a later show replaces it
     * first.
     */
    private const val TOAST_REMOVE_TIMEOUT_MILLIS = 10 * 1000L

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val dismissRunnable = DismissToastRunnable()

    /**
     * 現在表示されている表示
     */
    var lastToast: Toast? = null

    /**
     * Toastを表示する
     */
    fun showText(
        context: Context,
        @StringRes resId: Int,
        duration: Int
    ) {
        show(context, context.getText(resId), duration)
    }

    /**
     * Toastを表示する
     */
    fun show(
        context: Context,
        text: CharSequence,
        duration: Int
    ) {
        lastToast?.cancel()
        // Removing the old callback restarts the 10 s timer for the new toast.
        mainHandler.removeCallbacks(dismissRunnable)

        val toast = Toast.makeText(context.applicationContext, text, duration)
        toast.show()
        lastToast = toast

        mainHandler.postDelayed(dismissRunnable, TOAST_REMOVE_TIMEOUT_MILLIS)
    }

    /**
     * コピー完了Toastを表示する
     * Android13以上は何もせずreturnする
     */
    fun showCopyCompleted(context: Context) {
        // TIRAMISU is API level 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return

        show(
            context = context,
            text = context.getText(R.string.common_copy_action_completed_text),
            duration = Toast.LENGTH_SHORT
        )
    }

    /**
     * Cancels and clears lastToast; because show removes this runnable before reposting it, at
     * most one run is pending.
     */
    class DismissToastRunnable : Runnable {
        override fun run() {
            lastToast?.cancel()
            lastToast = null
        }
    }
}
