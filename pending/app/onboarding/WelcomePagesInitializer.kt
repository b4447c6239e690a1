package app.onboarding

import app.di4.DispatchFunction
import com.welrerio.R

/**
 * A function type, so an instance can be passed straight to TutorialDialogFactory.create.
 */
class WelcomePagesInitializer : (TutorialDialogFragment.TutorialBuilder) -> Unit {

    override fun invoke(tutorialBuilder: TutorialDialogFragment.TutorialBuilder) {
        tutorialBuilder.addPage(R.string.welcome_tutorial_first_title_text,
            2131231454,
            DispatchFunction(2)::invoke)
    }
}
