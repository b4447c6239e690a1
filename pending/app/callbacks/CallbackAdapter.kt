/*
 * Adapts one target to RxJava's Consumer, Function, Predicate and Action, and to a Double
 * function, casting the target to whatever type each call needs. The target must match the
 * interface in use: a function for accept, an Rgb colour space for invoke, EditCallbacks for run.
 */
package app.callbacks

import androidx.compose.ui.graphics.colorspace.Rgb
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import dialog.LoadingIndicator
import editing.EditCallbacks
import filters.BizCardFilter
import functions.PersonnelChangeResponse

class CallbackAdapter(val target: Any?) : Consumer<Any?>, Function<Any, Any>, Predicate<Any>, (Double) -> Double, Action {
  /**
   * The response's result must be a List; any other value throws ClassCastException.
   */
  override fun apply(p0: Any): Any = (target as PersonnelChangeResponse).invoke(p0) as List<*>

  override fun accept(o: Any?) {
    (target as (Any?) -> Any?)(o)
  }

  override fun invoke(d: Double): Double {
    val rgb = target as Rgb
    // The colour space's eotf clamps d to its component range first, e.g. 1.2 becomes 1.0 when
    // the range is 0..1.
    return rgb.eotf(d)
  }

  override fun run() {
    ((target as EditCallbacks).host.progressDialogLazy.value as LoadingIndicator).hide()
  }

  /**
   * The filter must return a Boolean, or the cast throws.
   */
  override fun test(o: Any): Boolean = (target as BizCardFilter).invoke(o) as Boolean
}
