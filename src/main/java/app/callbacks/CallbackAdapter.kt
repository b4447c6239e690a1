package app.callbacks

import dialog.LoadingIndicator
import editing.EditCallbacks
import filters.BizCardFilter
import functions.PersonnelChangeResponse

class CallbackAdapter(val target: Any?) : ub0.c_2<Any?>, ub0.d_2<Any, Any>, ub0.e_2<Any>, p2.i_2, ub0.a_2 {
  override fun apply(p0: Any): Any = (target as PersonnelChangeResponse).invoke(p0) as List<*>

  override fun e(o: Any?) {
    (target as (Any?) -> Any?)(o)
  }

  override fun g(d: Double): Double {
    val rgb = target as p2.o_2
    // d is clamped to [e, f] first, e.g. 1.2 becomes 1.0 when the range is 0..1. coerceIn throws
    // if e > f.
    return rgb.n.g(d.coerceIn(rgb.e, rgb.f))
  }

  override fun run() {
    ((target as EditCallbacks).host.progressDialogLazy.value as LoadingIndicator).hide()
  }

  /**
   * The target must return a Boolean, or the cast throws.
   */
  override fun test(o: Any): Boolean = (target as BizCardFilter).invoke(o) as Boolean
}
