package app.designkit

// The app's Compose colours under the design kit's name.
typealias Theme = app.theme.AppColors
