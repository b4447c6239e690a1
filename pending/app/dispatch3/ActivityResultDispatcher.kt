/*
 * Delivers result.a for a request code. registry.a maps the code to a key, and a code with no key
 * is ignored. The value then goes to the key's callback if registry.e_4 has one, and into
 * registry.f otherwise.
 */
package app.dispatch3

class ActivityResultDispatcher(
    val registry: ActivityHost.ResultRegistry,
    val requestCode: Int,
    val result: f.a_2.a_3,
) : Runnable {

    override fun run() {
        val value = result.a
        val key = registry.a[requestCode]
        if (key != null) {
            val callback = registry.e_4[key]?.a
            if (callback == null) {
                registry.g.remove(key)
                registry.f[key] = value
            } else {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as e.b_2<Any?>
                // The callback fires only while the key is still in registry.d, so once the key
                // has been removed, a repeat delivery is dropped.
                if (registry.d.remove(key)) {
                    typedCallback.b(value)
                }
            }
        }
    }
}
