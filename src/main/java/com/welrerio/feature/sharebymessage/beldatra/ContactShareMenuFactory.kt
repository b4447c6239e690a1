/*
 * Supplies a new ContactShareMenuStateStore on each call, as a function value that takes a
 * dispatcher and a screen instance ID.
 */
package com.welrerio.feature.sharebymessage.beldatra

import messageshare.ContactShareMenuStateStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * ContactShareMenuStateStoreを生成する為のクラス.
 * Dispatcher と Id を引数とする。
 */
object ContactShareMenuFactory : (Dispatcher, ScreenInstanceId) -> ContactShareMenuStateStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ContactShareMenuStateStore = ContactShareMenuStateStore(dispatcher, screenInstanceId)
}
