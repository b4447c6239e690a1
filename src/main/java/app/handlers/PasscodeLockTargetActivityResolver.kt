package app.handlers

/** The passcode lock's activity matcher (app.di4.ActivityFilter), under the name the lock monitor takes. */
typealias PasscodeLockTargetActivityResolver = lockscreen.ActivityMatcher
