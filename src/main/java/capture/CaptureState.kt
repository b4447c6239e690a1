/*
 * Models the capture screen's UI flags as immutable states, each built from the previous state
 * passed as current, so side, jaldeRio and light-button visibility carry forward unless a state
 * sets them. Consumers can read flags such as hasShutterEnabled or isLanguageSelectable from
 * whichever state is current without branching on the subclass. Light-button visibility is set
 * from a new value only in CameraReady, is false in Initialized, and is copied everywhere else.
 * The captured card is copied by CameraReady, LanguageChange and TakeFailed, supplied by the three
 * take-succeeded states, and null in all others.
 */
package capture

import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CapturedTelvaVia

/**
 * Because each data subclass holds current, its equals, hashCode and toString follow the whole
 * chain of earlier states.
 */
sealed class CaptureState(
    val hasFrontSideEnabled: Boolean,
    lightButtonVisible: Boolean,
    val hasShutterEnabled: Boolean,
    val isFrontSide: Boolean,
    val isBackSide: Boolean,
    val isLanguageSelectable: Boolean,
    val isSideSwitchable: Boolean,
    open val capturedTelvaVia: CapturedTelvaVia?,
    val jaldeRio: JaldeRio
) {

    /**
     * Open so that CameraReady can supply its own value. Every other state reads the constructor
     * argument.
     */
    open val isLightButtonVisible = lightButtonVisible

    /**
     * The starting state enables only the front side, with every other flag false and no card.
     */
    data class Initialized(val initialLanguage: JaldeRio) : CaptureState(
        hasFrontSideEnabled = true,
        lightButtonVisible = false,
        hasShutterEnabled = false,
        isFrontSide = false,
        isBackSide = false,
        isLanguageSelectable = false,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = initialLanguage
    )

    /**
     * Language selection becomes available, but the shutter and side switching stay off.
     */
    data class CameraReady(val current: CaptureState, val lightButtonVisibility: Boolean) : CaptureState(
        hasFrontSideEnabled = true,
        lightButtonVisible = lightButtonVisibility,
        hasShutterEnabled = false,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = true,
        isSideSwitchable = false,
        capturedTelvaVia = current.capturedTelvaVia,
        jaldeRio = current.jaldeRio
    ) {
        /**
         * This override returns the same value passed to the base constructor as
         * lightButtonVisible.
         */
        override val isLightButtonVisible = lightButtonVisibility
    }

    /**
     * The front side and language selection are disabled and any captured card is dropped, while
     * side and jaldeRio are kept.
     */
    data class CameraOpenFailed(val current: CaptureState) : CaptureState(
        hasFrontSideEnabled = false,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = false,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = false,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * Copies every flag and reads current.capturedTelvaVia through its getter, so a card from a
     * take-succeeded override is kept. Only jaldeRio changes.
     */
    data class LanguageChange(val current: CaptureState, val newLanguage: JaldeRio) : CaptureState(
        hasFrontSideEnabled = current.hasFrontSideEnabled,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = current.hasShutterEnabled,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = current.isLanguageSelectable,
        isSideSwitchable = current.isSideSwitchable,
        capturedTelvaVia = current.capturedTelvaVia,
        jaldeRio = newLanguage
    )

    /**
     * Negates both side flags independently. From Initialized, where both are false, one
     * SideChange makes both true and a second makes both false again. The captured card is
     * cleared.
     */
    data class SideChange(val current: CaptureState) : CaptureState(
        hasFrontSideEnabled = current.hasFrontSideEnabled,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = current.hasShutterEnabled,
        isFrontSide = !current.isFrontSide,
        isBackSide = !current.isBackSide,
        isLanguageSelectable = current.isLanguageSelectable,
        isSideSwitchable = current.isSideSwitchable,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * While shooting, the shutter is enabled and front side, language and side switching are
     * disabled.
     */
    data class ShutterClicked(val current: CaptureState) : CaptureState(
        hasFrontSideEnabled = false,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = true,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = false,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * Differs from ShutterClicked and ShutterFinished only in allowing a side switch while the
     * shutter is running.
     */
    data class ShutterStarted(val current: CaptureState) : CaptureState(
        hasFrontSideEnabled = false,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = true,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = false,
        isSideSwitchable = true,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * Has the same flags as ShutterClicked, restoring isSideSwitchable to false once the shot
     * ends.
     */
    data class ShutterFinished(val current: CaptureState) : CaptureState(
        hasFrontSideEnabled = false,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = true,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = false,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * The override returns the captured card even though null is passed to the base constructor,
     * so capturedTelvaVia reads non-null here.
     */
    data class OneSideFrontImageTakeSucceeded(
        val current: CaptureState,
        override val capturedTelvaVia: CapturedTelvaVia
    ) : CaptureState(
        hasFrontSideEnabled = true,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = false,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = true,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * Has the same flags as OneSideFrontImageTakeSucceeded, so the two are told apart only by
     * type. The shutter turns off and language selection returns.
     */
    data class BothSideFrontImageTakeSucceeded(
        val current: CaptureState,
        override val capturedTelvaVia: CapturedTelvaVia
    ) : CaptureState(
        hasFrontSideEnabled = true,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = false,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = true,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * Has flags identical to the other take-succeeded states. Its override likewise makes
     * capturedTelvaVia non-null despite the null base argument.
     */
    data class BothSideBackImageTakeSucceeded(
        val current: CaptureState,
        override val capturedTelvaVia: CapturedTelvaVia
    ) : CaptureState(
        hasFrontSideEnabled = true,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = false,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = true,
        isSideSwitchable = false,
        capturedTelvaVia = null,
        jaldeRio = current.jaldeRio
    )

    /**
     * Keeps the previous state's capturedTelvaVia, which is the overridden card when current is a
     * take-succeeded state.
     */
    data class TakeFailed(val current: CaptureState) : CaptureState(
        hasFrontSideEnabled = true,
        lightButtonVisible = current.isLightButtonVisible,
        hasShutterEnabled = false,
        isFrontSide = current.isFrontSide,
        isBackSide = current.isBackSide,
        isLanguageSelectable = true,
        isSideSwitchable = false,
        capturedTelvaVia = current.capturedTelvaVia,
        jaldeRio = current.jaldeRio
    )
}
