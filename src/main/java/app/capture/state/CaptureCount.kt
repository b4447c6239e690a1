/*
 * Reports either that nothing was captured, or which input source captured how many items.
 */
package app.capture.state

import com.welrerio.domain.constant.InputSource

sealed class CaptureCount {
    object CountNone : CaptureCount()

    data class OneOrMore(
        val inputSource: InputSource,
        val count: Int
    ) : CaptureCount()
}
