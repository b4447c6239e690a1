package flux

// The action creator without arguments, under the name these creators extend.
typealias DismissCoachMarkAction = screeninstance.DismissCoachMarkActionCreator
