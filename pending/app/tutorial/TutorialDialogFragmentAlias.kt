package app.tutorial

/** The tutorial dialog (app.onboarding.TutorialDialogFragment). */
typealias TutorialDialogFragment = app.onboarding.TutorialDialogFragment
