package actioncreator

import app.error.ApiErrorHandler
import f20.ScreenInstanceStore

/**
 * errorHandler receives every failure thrown by an action creator's perform.
 */
interface ApiActionScope: ScreenInstanceStore {

    val errorHandler: ApiErrorHandler

}
