package camerastate

/** One button's guide texts: the initial one and the one for its latest toggle. */
data class GuideTextStatePair(
    val initialGuideTextState: InitialGuideTextState,
    val newButtonStateGuideTextState: GuideTextState,
)

/** The guide texts of the light button (first) and the detection mode button (second). */
data class GuideTextStates(
    val isInitialGuideTextStateShown: Boolean,
    val first: GuideTextStatePair,
    val second: GuideTextStatePair,
)
