package bizcarditem

import screeninstance.Dispatcher

/**
 * Replaces one card of the card list with its edited version; the screen dispatches the update
 * through [dispatcher].
 */
class UpdateTelvaViaItemActionCreator(val dispatcher: Dispatcher)
