package mapping

import java.nio.ByteBuffer
import coil.request.Options as k_2

class ByteArrayToBuffer : Mapper<Any?, Any?> {
    override fun map(value: Any?, context: k_2): Any? {
        // wrap does not copy, so later changes to the array show in the buffer; any non-ByteArray
        // input throws ClassCastException.
        return ByteBuffer.wrap(value as ByteArray)
    }
}
