/*
 * Acts as a screen-instance factory function, and each invocation returns a new PermalinkStore
 * built from the given dispatcher and screen instance id.
 */
package com.welrerio.legacy.presentation

import app.permalink.flux.PermalinkStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object PermalinkScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> Any {

    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId) = PermalinkStore(dispatcher, screenInstanceId)
}
