package app.flux.param

// The one-argument action creator (flux.QueryChangedActionCreator) under the name the call
// history's page loader imports.
typealias ParamActionCreator<T> = flux.QueryChangedActionCreator<T>
