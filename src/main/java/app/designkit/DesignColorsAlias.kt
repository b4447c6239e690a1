package app.designkit

// The app's design colours under the package these callers import.
typealias DesignColors = app.theme.DesignColors
