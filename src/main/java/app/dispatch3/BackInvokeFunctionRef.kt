package app.dispatch3

import androidx.activity.OnBackPressedDispatcher as CompositionRegistrar
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that calls [CompositionRegistrar.onBackPressed] on its bound receiver.
 */
internal class BackInvokeFunctionRef(arity : Int, boundReceiver : Any?, owner : Class<*>?, name : String?, signature : String?, flags: Int) :
  FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
  () -> Any? {
  /**
   * The bound receiver must be a CompositionRegistrar, or the cast throws.
   */
  override fun invoke() {
    (receiver as CompositionRegistrar).onBackPressed()
  }
}
