package joining

// The joining user screen's action creator and list state store under the names the screen
// imports (feature.joininguser.flux holds them).
typealias JoiningUserActionCreator = feature.joininguser.flux.JoiningUserActionCreator
