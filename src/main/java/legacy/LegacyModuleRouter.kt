package legacy

/** The legacy screens' router is the intent factory that IntentFactoryImpl implements. */
typealias LegacyModuleRouter = app.telvavia.model.IntentFactory
