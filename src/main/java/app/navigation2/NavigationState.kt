package app.navigation2

// The lock state that app.screen3.ScreenInstance holds, under the name its callers import.
typealias NavigationState = LockState
