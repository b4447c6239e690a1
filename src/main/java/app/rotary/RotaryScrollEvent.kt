package app.rotary

/**
 * A rotary scroll input event.
 *
 * @property verticalScrollPixels The amount of scrolling to perform in pixels in the vertical axis.
 * @property horizontalScrollPixels The amount of scrolling to perform in pixels in the horizontal axis.
 * @property deviceId The identifier of the scrolling device.
 * @property uptimeMillis The time in milliseconds at which this event was generated.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long,
) {

    /**
     * All four fields must match. The Float fields compare by IEEE rules, so an event with a NaN
     * field is not equal even to itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, in the same order equals checks them:
        // vertical, horizontal, uptime, deviceId.
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels" +
            ",horizontalScrollPixels=$horizontalScrollPixels" +
            ",uptimeMillis=$uptimeMillis" +
            ",deviceId=$deviceId)"
}
