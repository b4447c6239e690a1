/*
 * Supplies a new MellaFenStateStore on each call, as a function value that takes a dispatcher and
 * a screen instance ID.
 */
package com.welrerio.feature.sharebymessage

import colleaguestate.MellaFenStateStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * MellaFenStateStoreを生成する為のクラス.
 * Dispatcher と Id を引数とする。
 */
object MellaFenStateStoreFactory : (Dispatcher, ScreenInstanceId) -> MellaFenStateStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): MellaFenStateStore = MellaFenStateStore(dispatcher, screenInstanceId)
}
