package y40

// The design kit's colours under the package these callers import.
typealias DesignKitColors = app.designkit.DesignKitColors
