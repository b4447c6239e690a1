package app.data.messages

/**
 * Handed to [MessageRemoteDataSource] with the message API; the data source converts the API's
 * errors itself and calls nothing on it.
 */
class MessageResponseConverter
