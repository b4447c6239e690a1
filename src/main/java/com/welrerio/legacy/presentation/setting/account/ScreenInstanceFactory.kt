/*
 * Turns the AccountSettingStore constructor into a two-argument function value. invoke casts its
 * arguments to Dispatcher and ScreenInstanceId and builds a store that starts in the Loading
 * state. The shared factory instance carries the arity, owner class, constructor name and
 * signature that FunctionReferenceImpl reports.
 */
package com.welrerio.legacy.presentation.setting.account

import account.setting.flux.AccountSettingStore
import app.account.state.AccountSettingResult
import kotlin.jvm.internal.FunctionReferenceImpl
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

class ScreenInstanceFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
  /**
   * Arguments of any other type make the casts throw ClassCastException, and each call returns a
   * new store.
   */
  override fun invoke(p1: Any?, p2: Any?): Any {
    return AccountSettingStore(
        dispatcher = p1 as Dispatcher,
        screenInstanceId = p2 as ScreenInstanceId,
        defaultState = AccountSettingResult.Loading
    )
  }
  companion object {
    @JvmField
    val factory: ScreenInstanceFactory = ScreenInstanceFactory(
        2,
        AccountSettingStore::class.java,
        "<init>",
        "<init>(Lcom/welrerio/flux/core/screeninstance/ScreenInstanceDispatcher;Lcom/welrerio/flux/core/screeninstance/ScreenInstanceId;)V",
        0
    )
  }
}
