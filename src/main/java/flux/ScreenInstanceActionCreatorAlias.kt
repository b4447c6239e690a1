package flux

// An action creator without arguments under the name its callers import; the type argument names
// the action it dispatches.
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ScreenInstanceActionCreator<A> = screeninstance.DismissCoachMarkActionCreator
