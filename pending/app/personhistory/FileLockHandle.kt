package app.personhistory

import android.content.Context
import app.callbacks.IntPriorityQueue
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

/**
 * release() casts to FileLock and FileChannel, so it works only on handles from the channel and
 * lock constructor.
 */
class FileLockHandle {
    val channel: Any
    val lock: Any

    constructor(activity: TelvaViaHistoryActivity) {
        channel = IntPriorityQueue()
        lock = activity
    }

    constructor(channel: FileChannel, lock: FileLock) {
        this.channel = channel
        this.lock = lock
    }

    fun release() {
        // The lock is released before the channel closes. An IOException from the release skips
        // the close and is swallowed.
        try {
            (lock as FileLock).release()
            (channel as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    companion object {
        /** Takes an exclusive lock on the app's lock file, or returns null when that fails. */
        @JvmStatic
        fun acquire(context: Context): FileLockHandle? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            var acquired = true

            try {
                // The lock file sits in the app's files directory, so every process using this
                // name contends for the same lock.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = null
            } catch (e: IOException) {
                acquired = false
            } catch (e: Error) {
                acquired = false
            } catch (e: OverlappingFileLockException) {
                acquired = false
            }

            if (acquired) {
                try {
                    // lock() blocks while another process holds the file. A lock already held in
                    // this JVM throws OverlappingFileLockException, which ends in null.
                    lock = channel!!.lock()
                    return FileLockHandle(channel, lock)
                } catch (e: IOException) {
                } catch (e: Error) {
                } catch (e: OverlappingFileLockException) {
                }
            }

            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }

            // On every failure path the channel is closed so its descriptor is not leaked.
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }
}
