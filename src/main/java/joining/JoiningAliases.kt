package joining

// The joining user screen's action creator under the name the screen imports
// (feature.joininguser.flux holds it).
typealias JoiningUserActionCreator = feature.joininguser.flux.JoiningUserActionCreator
