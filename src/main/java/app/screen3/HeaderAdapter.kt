package app.screen3

import screeninstance.Dispatcher
import kotlin.jvm.internal.Lambda

/**
 * Passes 4 to Lambda; the dispatcher is only held, not used here.
 */
class HeaderAdapter(val dispatcher: Dispatcher)
: Lambda<Unit>(4) {
}
