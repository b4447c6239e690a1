/*
 * start builds a new event on every call and hands it to the client's onResult.
 */
package session

import app.analytics.TapDeleteOriginContactCommentButtonEvent
import app.network.api.ResultListener

class SessionStarter(val client: ResultListener) {

    fun start() {
        val actionEvent = TapDeleteOriginContactCommentButtonEvent()
        client.onResult(actionEvent)
    }

}
