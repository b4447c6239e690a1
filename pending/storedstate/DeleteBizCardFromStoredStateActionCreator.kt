package storedstate

import screeninstance.Dispatcher

/**
 * Takes a card out of the card list's stored state (it was deleted elsewhere); the screen
 * dispatches the removal through [dispatcher].
 */
class DeleteBizCardFromStoredStateActionCreator(val dispatcher: Dispatcher)
