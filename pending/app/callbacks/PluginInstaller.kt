/*
 * Returns false for any ApiError, applies two fixed settings to a builder for kind 1, and
 * otherwise returns a String unchanged.
 */
package app.callbacks

import com.welrerio.domain.entity.ApiError

class PluginInstaller(val kind: Int) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? = when (kind) {
    0 -> {
      o as ApiError
      false
    }
    1 -> {
      val builder = o as la0.c_2<*>

      builder.a(ka0.d_2.a, ka0.e_2.a(3, null))
      builder.a(ka0.b_2.a, ka0.e_2.b(2, null))

      Unit
    }
    else -> {
      val s = o as String
      s
    }
  }
}
