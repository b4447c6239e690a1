// Stand-in for ae0.h_2: a library helper merged in by the shrinker under an obfuscated name; no
// served library could be told from its only caller (app.handlers.ActivityLambdaDispatcher's last
// case), which hands it a value read from za0.g_2.a_2. c() hands that value on.
package ae0

object h_2 {
    @JvmStatic
    fun c(value: Any?): Any? = value
}
