package legacyrouter

/**
 * The router to the legacy screens is the intent factory (`app.intent2.IntentFactoryImpl`).
 */
typealias LegacyModuleRouter = app.telvavia.model.IntentFactory

/** The router's implementation, the intent factory over the application context. */
typealias LegacyModuleRouterImpl = app.intent2.IntentFactoryImpl
