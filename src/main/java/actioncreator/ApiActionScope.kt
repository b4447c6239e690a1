package actioncreator

import app.error.ApiErrorHandler
import screen.ScreenInstanceStore

/**
 * errorHandler receives every failure thrown by an action creator's perform.
 */
interface ApiActionScope: ScreenInstanceStore {

    val apiErrorHandler: ApiErrorHandler

}
