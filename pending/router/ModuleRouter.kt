package router

// The module router the captured card screens inject: the legacy screens' intent factory, whose
// createMainIntent opens main.
typealias ModuleRouter = app.telvavia.model.IntentFactory
