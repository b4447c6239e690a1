/*
 * Exposes the IconLoadRequestStateStore constructor as a function value. Callers can build a store
 * from a ScreenInstanceDispatcher and a ScreenInstanceId without naming the class.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId
import store.IconLoadRequestStateStore

/**
 * 渡されたScreenInstanceDispatcherとScreenInstanceIdからIconLoadRequestStateStoreを生成するためのFunctional Referenceを提供する
 */
object PresenterFactoryReference {

    val FACTORY: (ScreenInstanceDispatcher, ScreenInstanceId) -> IconLoadRequestStateStore =
        ::IconLoadRequestStateStore
}
