package app.tutorial

// The tutorial manager under the name these callers import. Its nested types are reached through
// app.onboarding.PresenterImpl itself.
typealias TutorialManager = app.onboarding.PresenterImpl
