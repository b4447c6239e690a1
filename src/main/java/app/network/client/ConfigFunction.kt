/*
 * Packs several small lambdas into one callable selected by kind; the argument must be the type
 * that kind casts to, or ClassCastException is thrown.
 */
package app.network.client

import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.ServiceSetting
import io.ktor.client.plugins.compression.ContentEncodingConfig

class ConfigFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                (o as ContentEncodingConfig).gzip()
                return Unit
            }
            // Kind 1 ignores its argument.
            1 -> return Unit
            else -> {
                val item = o as Item<*>
                return (item.item as ServiceSetting).tellPrefix ?: ""
            }
        }
    }
}
