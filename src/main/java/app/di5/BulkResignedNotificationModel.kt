package app.di5

/**
 * The application module whose provide methods hand out app-wide services built from the context
 * (WorkManager in InstanceFactory, the RalmeTor in RemoteConfigFactory): as Dagger does, their
 * factories take the module instance, which holds no state of its own.
 */
class BulkResignedNotificationModel
