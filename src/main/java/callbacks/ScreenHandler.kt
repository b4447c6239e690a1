package callbacks

/** The screens' one-argument callbacks, chosen by kind (kind 3: the home tab's in-app update state). */
typealias ScreenHandler = app.handlers.FunctionDispatcher
