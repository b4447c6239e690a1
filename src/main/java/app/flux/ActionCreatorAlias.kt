package app.flux

// The argument-less action creator under the name these callers import.
typealias ActionCreator = screeninstance.DismissCoachMarkActionCreator
