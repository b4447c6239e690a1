/*
 * Holds two static helpers and a factory that builds a jg.b_2 from the container's jg.d_2 entry
 * and one shared jg.c_2.
 */
package app.navigation2

import kotlin.jvm.internal.Intrinsics

internal class ServiceLocator : bf.e_2<Any> {
  companion object {
    @JvmStatic
    fun resolve(resolver: wi0.a0_2?, name: String, type: Class<*>, message: String): Any? {
      // Throws, naming the parameter by name, if resolver is null; a null lookup result throws
      // with message.
      Intrinsics.checkNotNullParameter(resolver, name)
      val service: Any? = resolver!!.b(type)
      Intrinsics.checkNotNullExpressionValue(service, message)
      return service
    }

    /** builder に id と suffix を追加して文字列を返す */
    @JvmStatic
    fun appendTelvaViaId(builder: StringBuilder, id: com.welrerio.domain.entity.TelvaViaId, suffix: String): String
    {
      // The builder stays changed, and the result includes whatever it held before.
      builder.apply {
        append(id)
        append(suffix)
      }
      return builder.toString()
    }
  }

  override fun h(container: bf.w_2): Any {
    val versions = container.g(bf.v_2.a(jg.d_2::class.java))
    // レジストラは二重チェックで一度だけ生成する
    var registrar = jg.c_2.b
    if (registrar == null) {
      synchronized(jg.c_2::class.java) {
        // Read again under the lock so a thread that waited reuses the instance another thread
        // just stored.
        registrar = jg.c_2.b
        if (registrar == null) {
          registrar = jg.c_2()
          jg.c_2.b = registrar
        }
      }
    }
    return jg.b_2(versions, registrar)
  }
}
