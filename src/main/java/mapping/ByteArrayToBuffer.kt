/*
 * Wraps a ByteArray in a ByteBuffer without copying, so both share bytes.
 */
package mapping

import java.nio.ByteBuffer
import coil.request.Options

class ByteArrayToBuffer : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: Options): Any? {
        return ByteBuffer.wrap(value as ByteArray)
    }
}
