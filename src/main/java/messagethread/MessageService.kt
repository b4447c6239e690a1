package messagethread

import app.network.api.DraftApi

/**
 * The thread screen's access to the message API, as its polling and edit creators reach it.
 */
class MessageService(val repository: DraftApi)
