/*
 * Supplies a new PostMessageStateStore on each call, as a function value that takes a dispatcher
 * and a screen instance ID.
 */
package com.welrerio.feature.sharebymessage.beldatra

import messageshare.PostMessageStateStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * PostMessageStateStoreを生成する為のクラス.
 * Dispatcher と Id を引数とする。
 */
object PostMessageFactory : (Dispatcher, ScreenInstanceId) -> PostMessageStateStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): PostMessageStateStore = PostMessageStateStore(dispatcher, screenInstanceId)
}
