package sync

/** A sync that a finished step starts. */
fun interface SyncTask {
    fun start()
}
