package theme

// The app's Compose text styles under the name the tag section imports.
typealias AppText = app.theme.TextStyles
