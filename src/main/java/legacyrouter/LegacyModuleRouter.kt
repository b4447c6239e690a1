package legacyrouter

/**
 * The router to the legacy screens is the intent factory (`app.intent2.IntentFactoryImpl`).
 */
typealias LegacyModuleRouter = app.telvavia.model.IntentFactory

/** The legacy screens' router implementation: the intent factory, which holds the context. */
typealias LegacyModuleRouterImpl = app.intent2.IntentFactoryImpl
