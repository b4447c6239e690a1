/*
 * Wraps one untyped delegate and reads it as a different type in each method: an encoder config to
 * write a value as JSON text, a feed date source for the badge decision, or a countdown latch
 * released when a task completes. Each method needs the matching delegate type, or its cast
 * throws.
 */
package app.feed

import android.content.SharedPreferences
import encoding.ValueEncoder
import feedsource.FeedDateSource
import data.local.PreferenceStore
import settings.PreferenceFlags
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CountDownLatch

class FeedBadgeChecker(val delegate: Any?) : ValueEncoder, OnCompleteListener<Any?> {

    constructor() : this(ArrayList<Any?>())

    /** The feed repository the delegate provides, for the home feed's use cases. */
    @Suppress("UNCHECKED_CAST")
    val value: javax.inject.Provider<FeedRepository>
        get() = delegate as javax.inject.Provider<FeedRepository>

    /**
     * Builds a JSON context over a StringWriter from the config's encoders and null-handling
     * setting, adds the value, finishes and flushes, then returns whatever text was written.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = delegate as EncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(value)
            context.finish()
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // Writing to a StringWriter does not fail
        }
        return writer.toString()
    }

    /**
     * Returns true at once while the stored flag is set; otherwise it asks the source for the
     * latest feed date only when the given day is later than the last read day, and stores the
     * answer as the new flag.
     */
    suspend fun shouldShowBadge(calendar: Calendar): Boolean {
        val source = delegate as FeedDateSource
        val store = source.store as PreferenceStore
        if (PreferenceFlags.readFlag(store.preferences as SharedPreferences, "key.feed.need.to.show.badge")) {
            return true
        }
        val lastRead = Calendar.getInstance()
        val preferences = store.preferences as SharedPreferences
        val lastReadMillis = preferences.getLong("key.feed.badge.last.read.date", 0L)
        // Only the low 32 bits are checked to tell an unset date; unset means one day ago
        if (lastReadMillis.toInt() != 0) {
            lastRead.timeInMillis = lastReadMillis
        } else {
            lastRead.time = Date()
            lastRead.add(Calendar.DATE, -1)
        }
        val today = startOfDay(calendar)
        // Only the day counts: given 10:00 and a last read at 08:00 the same day, both fall to
        // midnight, so no badge is shown and nothing is fetched or written.
        if (today <= startOfDay(lastRead)) {
            return false
        }
        val latest = source.fetchLatestDate()
        // A null latest date counts as nothing new.
        val show = latest?.after(lastRead.time) ?: false
        PreferenceFlags.writeFlag(
            ((delegate as FeedDateSource).store as PreferenceStore).preferences as SharedPreferences,
            "key.feed.need.to.show.badge",
            show
        )
        return show
    }

    override fun onComplete(task: Task<Any?>) {
        (delegate as CountDownLatch).countDown()
    }

    companion object {
        @JvmStatic
        fun startOfDay(calendar: Calendar): Calendar {
            val instance = Calendar.getInstance()
            instance.timeInMillis = calendar.timeInMillis
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            return instance
        }
    }
}
