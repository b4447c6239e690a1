package smartentryretry

/** Asks the screen to fetch the smart entry URL again. */
interface DradeNorRetryListener {
    fun onDradeNorUrlRetry()
}
