package camerastate

/** The guide text shown when the camera opens, or the default once it is gone. */
sealed class InitialGuideTextState {
    data object Default : InitialGuideTextState()

    data class Initial(val kind: InitialKind) : InitialGuideTextState()

    enum class InitialKind {
        INITIAL,
    }
}
