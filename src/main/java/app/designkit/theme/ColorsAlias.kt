package app.designkit.theme

// The app's Compose colours under the design kit theme's name.
typealias Colors = app.theme.AppColors
