package theme

// The app's Compose colours under the name this package's importers use.
typealias AppColor = app.theme.AppColors
