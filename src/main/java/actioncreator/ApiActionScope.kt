package actioncreator

import app.error.ApiErrorHandler
import screen.ScreenInstanceStore

/**
 * apiErrorHandler receives every failure thrown by an action creator's createActions.
 */
interface ApiActionScope: ScreenInstanceStore {

    val apiErrorHandler: ApiErrorHandler

}
