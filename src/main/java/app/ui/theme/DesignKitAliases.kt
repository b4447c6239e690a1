package app.ui.theme

// The design kit under the package these callers import.
typealias DesignKitColors = app.designkit.DesignKitColors
typealias DesignKitTypography = app.designkit.DesignKitTypography
