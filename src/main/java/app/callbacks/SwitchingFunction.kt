package app.callbacks

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import com.welrerio.domain.entity.Item
import com.welrerio.utility.AnonymizedException
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.observer.ResponseObserverConfig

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
      // Ktor's ResponseObserver plugin body: each received response goes to the configured
      // handler. The handler stands in the config's internal field; the hook is the public one.
      val builder = o as ClientPluginBuilder<*>

      @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
      val handler = (builder.pluginConfig as ResponseObserverConfig).responseHandler
      builder.onResponse { response -> handler(response) }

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
