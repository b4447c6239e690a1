package app.dispatch3

import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that calls [OnBackPressedDispatcher.onBackPressed] on its bound receiver.
 */
internal class BackInvokeFunctionRef(arity : Int, boundReceiver : Any?, owner : Class<*>?, name : String?, signature : String?, flags: Int) :
  FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
  () -> Any? {
  /**
   * The bound receiver must be an OnBackPressedDispatcher, or the cast throws.
   */
  override fun invoke() {
    (receiver as OnBackPressedDispatcher).onBackPressed()
  }
}
