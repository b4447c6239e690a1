/*
 * Wraps one of two fixed ParameterizedEvents, chosen by the constructor that was called and tagged
 * with a private variant number. The constructors turn their arguments into string properties
 * keyed by the parameter names. key, properties and accepts branch on the variant, but each branch
 * gives the same result. So every instance sends its wrapped key and properties to all trackers.
 */
package app.analytics.event

import com.welrerio.domain.entity.CaptureSide

// The variant picks which event key and properties this instance stands for.
class SnapPhotoThumbnailEvent private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * Variant 1. Each of the seven arguments is stringified under its own parameter name. Ints
     * become decimal text, so 2 becomes "2". Booleans become "true" or "false", and a null side
     * becomes "null".
     */
    constructor(isAutomaticDetectionEnabled: Boolean, isBothSides: Boolean, side: CaptureSide?, numberOfAutoOneSideCaptureTimes: Int, numberOfAutoBothSidesCaptureTimes: Int, numberOfManualOneSideCaptureTimes: Int, numberOfManualBothSidesCaptureTimes: Int) : this(
        1,
        ParameterizedEvent(
            "[app] Tap thumbnail on Snapphoto",
            mapOf(
                "isAutomaticDetectionEnabled" to isAutomaticDetectionEnabled.toString(),
                "isBothSides" to isBothSides.toString(),
                "side" to side.toString(),
                "numberOfAutoOneSideCaptureTimes" to numberOfAutoOneSideCaptureTimes.toString(),
                "numberOfAutoBothSidesCaptureTimes" to numberOfAutoBothSidesCaptureTimes.toString(),
                "numberOfManualOneSideCaptureTimes" to numberOfManualOneSideCaptureTimes.toString(),
                "numberOfManualBothSidesCaptureTimes" to numberOfManualBothSidesCaptureTimes.toString()
            )
        )
    )

    /**
     * suggestedTelvaViaId goes in unchanged under the capitalised key "SuggestedTelvaViaId".
     */
    constructor(suggestedTelvaViaId: String) : this(
        0,
        ParameterizedEvent(
            "[app] Show Suggested TelvaVia Edit",
            mapOf("SuggestedTelvaViaId" to suggestedTelvaViaId)
        )
    )

    /**
     * Every branch returns event.key.
     */
    override val key: String
        get() = when (variant) {
            0 -> event.key


            1 -> event.key


            else -> event.key
        }


    /**
     * Every branch returns the properties built by the constructor.
     */
    override val properties: Map<String, String> get() = when (variant) {
        0 -> event.properties


        1 -> event.properties


        else -> event.properties
    }


    /**
     * Accepts any tracker, whatever the variant.
     */
    override fun accepts(tracker: Tracker) = when (variant) {
        0 -> true


        1 -> true


        else -> true
    }
}
