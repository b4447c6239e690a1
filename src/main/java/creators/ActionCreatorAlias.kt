package creators

// The one-argument API action creator that takes the search text, under the name these callers
// import.
typealias ActionCreator = actioncreator.ScreenInstanceApiActionCreator1<drasalin.DrasaLinText>
