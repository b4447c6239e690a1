package actioncreator

import app.error.ApiErrorHandler
import screeninstance.ScreenInstanceStore

/**
 * errorHandler receives every failure thrown by an action creator's perform.
 */
interface ApiActionScope: ScreenInstanceStore {

    val apiErrorHandler: ApiErrorHandler

}
