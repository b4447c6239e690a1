package screeninstance

// The no-argument coach mark / balloon / effect action creator under the name its subclasses extend
// (as flux.DismissCoachMarkAction already names it).
typealias DismissCoachMarkAction = DismissCoachMarkActionCreator
