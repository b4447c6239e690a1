package app.dispatch3

import kotlin.jvm.internal.k_2

/**
 * Function reference that calls [CompositionRegistrar.onBackInvoked] on its bound receiver.
 */
internal class BackInvokeFunctionRef(arity : Int, boundReceiver : Any?, owner : Class<*>?, name : String?, signature : String?, flags: Int) :
  k_2(arity, boundReceiver, owner, name, signature, flags),
  () -> Unit {
  /**
   * The bound receiver must be a CompositionRegistrar, or the cast throws.
   */
  override fun invoke() {
    (receiver as CompositionRegistrar).onBackInvoked()
  }
}
