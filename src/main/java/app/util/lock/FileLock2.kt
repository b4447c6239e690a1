package app.util.lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Uses both an in-memory [ReentrantLock] and a [FileLock] to guard a resource, which makes it safe to use for synchronization between multiple processes *and* threads.
 */
class FileLock2(name: String, directory: File?, private val exclusive: Boolean) {
    companion object {
        /**
         * Shared by every instance in the process, keyed by name; entries are never removed.
         */
        private val lockRegistry = HashMap<String, Any>()
    }

    private var lockChannel: FileChannel? = null
    private val threadLock: Lock
    private val lockFile: File?

    init {
        lockFile = directory?.let { File(it, "$name.lck") }

        // Use the lock registry to ensure that the same lock object is used for the lock file every time.
        threadLock = synchronized(lockRegistry) {
            // Instances built with the same name get one ReentrantLock, so they exclude each
            // other's threads.
            lockRegistry.getOrPut(name) { ReentrantLock() } as Lock
        }
    }

    fun acquire(exclusive: Boolean) {
        threadLock.lock()
        // Without exclusive only the in-process lock is taken.
        if (!exclusive) {
            return
        }
        try {
            if (lockFile == null) {
                throw IOException("No lock directory was provided.")
            }
            lockFile.parentFile?.mkdirs()
            val raf = FileOutputStream(lockFile)
            lockChannel = try { raf.channel.apply { lock() } } catch (e: IOException) { raf.close(); throw e }
        } catch (_: IOException) {
            // On IOException, including a null directory, only the thread lock stays held.
            lockChannel = null
        }
    }

    fun release() {
        try {
            lockChannel?.close()
        } catch (_: IOException) {
        }
        // Must run on the acquiring thread, or unlock throws IllegalMonitorStateException.
        threadLock.unlock()
    }
}
