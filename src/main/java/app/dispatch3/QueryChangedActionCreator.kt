package app.dispatch3

// The one-argument action creator under the name the capture flow imports.
typealias QueryChangedActionCreator<T> = flux.QueryChangedActionCreator<T>
