package app.launchcall

/** Whether the call screen can be opened yet: the device is still locked, or it is done. */
enum class LaunchResult {
    Waiting,
    Done,
}
