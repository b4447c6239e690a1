/*
 * Acts by kind: kind 0 rejects every ApiError, kind 1 accepts every one, kind 2 makes a JSON
 * builder ignore unknown keys, and other kinds accept a ScreenEvent and do nothing.
 */
package app.callbacks

import com.welrerio.domain.entity.ApiError
import app.compose.lambdas.ScreenEvent
import kotlinx.serialization.json.JsonBuilder

class ApiErrorPredicate(val kind: Int) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? = when (kind) {
    0 -> {
      o as ApiError
      false
    }
    1 -> {
      o as ApiError
      true
    }
    2 -> {
      val x = o as JsonBuilder

      x.ignoreUnknownKeys = true
      Unit
    }
    else -> {
      o as ScreenEvent
      Unit
    }
  }
}
