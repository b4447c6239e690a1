package me

// The signed-in user's local stores, under the name the camera's initializer reads the account culture from.
typealias CameraSettings = data.local.MeRepository
