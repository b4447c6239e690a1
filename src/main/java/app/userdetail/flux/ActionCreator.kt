package app.userdetail.flux

// The action creator the user-detail store is built with: the fetch whose errors it shows.
typealias ActionCreator = FetchUserBasicInformationActionCreator
