package loading

import screeninstance.Dispatcher

/** Watches a screen's loads and reports their outcome on the screen's [dispatcher]. */
class LoadingController(val dispatcher: Dispatcher)
