/*
 * Fits the (Dispatcher, ScreenInstanceId) factory shape. Each call constructs a new
 * ScreenInstanceHandler from exactly those two arguments.
 */
package com.welrerio.feature.contactdetail.contactedit

import app.screen3.ScreenInstanceHandler
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

internal object GroupConstructorAdapter : (Dispatcher, ScreenInstanceId) -> ScreenInstanceHandler {

	public override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ScreenInstanceHandler {
        return ScreenInstanceHandler(dispatcher, screenInstanceId)
    }
}
