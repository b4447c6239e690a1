/*
 * Function object that builds a ScreenInstanceHandler from a dispatcher and screen instance id,
 * usable wherever such a two-argument factory function is expected.
 */
package com.welrerio.feature.dispatch

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import app.screen3.ScreenInstanceHandler

object ScreenInstanceDispatcherFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ScreenInstanceHandler {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): ScreenInstanceHandler {
        return ScreenInstanceHandler(dispatcher, screenInstanceId)
    }
}
