package capture

import screeninstance.Dispatcher

/** Dispatches the capture screens' actions to their stores. */
class CaptureActionCreator(val dispatcher: Dispatcher)
