package l10

import base.BaseComponent
import screeninstance.Dispatcher

/**
 * Holds the dispatcher and adds nothing beyond what BaseComponent provides.
 */
class CameraStateStore(val dispatcher: Dispatcher) : BaseComponent()
