package passcode

/** The app-wide passcode lock (app.di4.PasscodeLockMonitor), as the screens that wait on it ask it. */
typealias PasscodeLock = app.handlers.Callback
