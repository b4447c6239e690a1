package designkit

// The design kit under the package these callers import.
typealias DesignKitColors = app.designkit.DesignKitColors
typealias DesignKitTypography = app.designkit.DesignKitTypography
typealias DesignColors = app.theme.DesignColors
