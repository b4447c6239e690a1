package app.di5

/**
 * The application module whose provide methods hand out app-wide services built from the context
 * (WorkManager, the temporary-file writer): as Dagger does, their factories take the module
 * instance, which holds no state of its own.
 */
class BulkResignedNotificationModel
