package app.tasks

import android.content.Context
import com.bumptech.glide.Glide

/**
 * A task over the app's context, run on a background thread: kind 0 clears Glide's disk cache
 * (Glide refuses to do so on the main thread), after the memory caches were cleared on it.
 */
class ContextTask(private val kind: Int, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Glide.get(context).clearDiskCache()
        }
    }
}
