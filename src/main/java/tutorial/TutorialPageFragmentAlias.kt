package tutorial

// The one-page tutorial fragment (title, message and image from its arguments) under the name the
// camera tutorial imports.
typealias TutorialPageFragment = app.onboarding.TutorialPageFragment
