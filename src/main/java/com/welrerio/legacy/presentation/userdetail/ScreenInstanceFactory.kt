/*
 * Builds a UserFollowStore for one screen instance, passing the dispatcher and the instance id
 * straight to its constructor.
 */
package com.welrerio.legacy.presentation.userdetail

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import app.userfollow.UserFollowStore

/**
 * As an object implementing a function type, it can be passed where such a function is expected.
 */
object ScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> UserFollowStore {

    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId) =
        UserFollowStore(dispatcher, screenInstanceId)
}
