package app.callbacks

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import com.welrerio.domain.entity.Item
import com.welrerio.utility.AnonymizedException

/**
 * Each kind casts its input to a fixed type, so passing the wrong type for a kind throws
 * ClassCastException.
 */
class SwitchingFunction(val kind: Int) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? = when (kind) {
    0 -> {
      val e = o as Throwable

      // Crashlytics receives the AnonymizedException wrapper, not the raw throwable. Any failure
      // while recording is swallowed, so this branch always returns Unit.
      val e1 = AnonymizedException.create("FireAndForget onError", e)
      try {
        Firebase.crashlytics.recordException(e1)
        e1.toString()
      } catch (e2: Throwable) {
        // Reporting failures are ignored on purpose.
      }

      Unit
    }
    1 -> {
      (o as Item<*>).item as TelvaViaWithIsEcardExchanged
    }
    2 -> {
      val builder = o as la0.c_2<*>

      val handler = (builder.b as qa0.f_2).a
      builder.a(qa0.a_2.a, qa0.g_2.b(builder, handler as Function2<Any?, Any?, Any?>, null))

      Unit
    }
    else -> {
      // Kinds outside 0..2 format a byte as two uppercase hex digits, e.g. 10 gives "0A" and -1
      // gives "FF".
      val x = o as Byte
      "%02X".format(x)
    }
  }
}
