package camerastate

/** A guide text over a camera button: hidden, or telling that a toggle went on or off. */
sealed class GuideTextState {
    data object Hidden : GuideTextState()

    data class Toggle(val state: ToggleState) : GuideTextState()

    enum class ToggleState {
        ON,
        OFF,
    }
}
