/*
 * ProfileCache is a keyed lookup over a ConfigStore that applies or loads the stored config for a
 * property, then reads the property's entry from the store's cache.
 */
package app.support2

import android.text.TextUtils
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.q3_2

class ProfileCache(val store: ConfigStore) : w0.v_2<String, a0_2>(20) {
	override fun a(propertyName: String): a0_2? {
		nb.n_2.e(propertyName)
		val g: ConfigStore = store
		g.ensureReady()
		nb.n_2.e(propertyName)
		if (TextUtils.isEmpty(propertyName)) {
			return null
		}
		val config: q3_2? = g.configs.get(propertyName) as q3_2?
		if (config != null && config.u() != 0) {
			if (g.configs.containsKey(propertyName) && g.configs.get(propertyName) != null) {
				g.applyConfig(propertyName, g.configs.get(propertyName) as q3_2)
			} else {
				g.loadConfig(propertyName)
			}
			val cache = g.cache
			// Snapshot of the cache taken under its lock
			val map = synchronized(cache.c) {
				val size = cache.b.a.entries.size
				val copy = LinkedHashMap<Any?, Any?>(size)
				for (entry in cache.b.a.entries) {
					copy.put(entry.key, entry.value)
				}
				copy
			}
			return map.get(propertyName) as a0_2?
		}
		return null
	}
}
