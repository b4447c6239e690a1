package app.callbacks2

/** Holds the configuration that the session definition (app/di3/ServiceLocator.repository) reads. */
class DisabledVirtualCardUrlNotificationModel(val config: Any?)
