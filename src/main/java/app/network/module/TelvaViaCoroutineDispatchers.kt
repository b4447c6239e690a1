package app.network.module

/**
 * The network module whose provide methods build the API services (ApiServiceFactory,
 * AnalyticsServiceFactory): as Dagger does, its factories take the module instance, and the
 * services come from the Retrofit client alone.
 */
class TelvaViaCoroutineDispatchers
